/*
 * Request body for sending a rating: comment, player, questionnaire, integer value and a source
 * tag that defaults to "appGarrimex" when not supplied.
 */
package cz.garrimex.loterie.questionnaire.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingSendRequest(
    @Json(name = "comment") val comment: String,
    @Json(name = "playerId") val playerId: String,
    @Json(name = "questionnaireGuid") val questionnaireGuid: String,
    @Json(name = "source") val source: String = "appGarrimex",
    @Json(name = "value") val value: Int
) {
    companion object
}
