/*
 * Holds one match from a draw detail as read from JSON: team names, competition name, optional
 * scores and result, two integer ids and three tendency integers. Moshi maps the JSON keys
 * tendence0 to tendence2 onto the tendency properties, and the nullable types mark the only keys
 * that may hold null.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchResponse(
    @Json(name = "awayTeam") val awayTeam: String,
    @Json(name = "awayTeamScore") val awayTeamScore: Int?,
    @Json(name = "competitionName") val competitionName: String,
    @Json(name = "homeTeam") val homeTeam: String,
    @Json(name = "homeTeamScore") val homeTeamScore: Int?,
    @Json(name = "id") val id: Int,
    @Json(name = "matchId") val matchId: Int,
    @Json(name = "result") val result: Int?,
    @Json(name = "tendence0") val tendency0: Int,
    @Json(name = "tendence1") val tendency1: Int,
    @Json(name = "tendence2") val tendency2: Int
)
