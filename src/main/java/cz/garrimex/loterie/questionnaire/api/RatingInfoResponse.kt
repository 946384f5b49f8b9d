/*
 * Data holder read from JSON that pairs a questionnaire identifier with a flag called show.
 */
package cz.garrimex.loterie.questionnaire.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingInfoResponse(
    @Json(name = "questionnaireGuid") val questionnaireGuid: String,
    @Json(name = "show") val show: Boolean
)
