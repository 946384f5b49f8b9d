package cz.garrimex.loterie.rating.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When the JSON omits it, source falls back to "appGarrimex" through the constructor default.
 */
@JsonClass(generateAdapter = true)
data class RatingSendRequest(
    @Json(name = "comment")
    val comment: String,
    @Json(name = "playerId")
    val playerId: String,
    @Json(name = "questionnaireGuid")
    val questionnaireGuid: String,
    @Json(name = "source")
    val source: String = "appGarrimex",
    @Json(name = "value")
    val value: Int
) {
    companion object
}
