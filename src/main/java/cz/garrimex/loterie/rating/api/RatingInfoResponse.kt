/*
 * Holds a questionnaire GUID string and a show flag, both non-null, so JSON must supply both.
 */
package cz.garrimex.loterie.rating.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingInfoResponse(
    @Json(name = "questionnaireGuid")
    val questionnaireGuid: String,
    @Json(name = "show")
    val show: Boolean
)
