/*
 * Describes one board of a wager in JSON. Primary selections and the quickpick flag are required.
 * Bet type, secondary and tertiary selections, system bet type, stake and add-on flag are optional
 * and default to null.
 */
package cz.garrimex.loterie.bettingapi.model.request.wager

import app.bet.SystemBetType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.ticket.board.BoardType

@JsonClass(generateAdapter = true)
data class BoardRequest(
        @Json(name = "primarySelections") val primarySelections: List<String>,
        @Json(name = "quickpick") val quickpick: Boolean,
        @Json(name = "betType") val betType: BoardType? = null,
        @Json(name = "secondarySelections") val secondarySelections: List<String>? = null,
        @Json(name = "tertiarySelections") val tertiarySelections: List<String>? = null,
        @Json(name = "systemBetType") val systemBetType: SystemBetType? = null,
        @Json(name = "stake") val stake: Long? = null,
        @Json(name = "addonPlayed") val addonPlayed: Boolean? = null
)
