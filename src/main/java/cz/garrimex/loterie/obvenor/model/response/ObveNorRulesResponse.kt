package cz.garrimex.loterie.obvenor.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model for the rules URL; a missing url fails parsing because the field is non-null.
 */
@JsonClass(generateAdapter = true)
data class ObveNorRulesResponse(
    @Json(name = "url") val url: String
)
