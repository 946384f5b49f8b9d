/*
 * Describes one board in a betting API response: primarySelections and quickpick have no default,
 * while the other six properties default to null when absent.
 */
package cz.garrimex.loterie.bettingapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

/**
 * Parameter order fixes which mask bit each property uses in its adapter.
 */
@JsonClass(generateAdapter = true)
data class BoardResponse(
    @Json(name = "primarySelections") val primarySelections: List<String>,
    @Json(name = "quickpick") val quickpick: Boolean,
    @Json(name = "betType") val betType: BoardType? = null,
    @Json(name = "secondarySelections") val secondarySelections: List<String>? = null,
    @Json(name = "tertiarySelections") val tertiarySelections: List<String>? = null,
    @Json(name = "systemBetType") val systemBetType: String? = null,
    @Json(name = "stake") val stake: BigDecimal? = null,
    @Json(name = "addonPlayed") val addonPlayed: Boolean? = null
)
