/*
 * Describes one ticket product and builds dot-joined code strings from its fields to serve as keys
 * and summaries.
 */
package app.model.enums

import analytics.event.GameCode
import analytics.event.VerticalCode
import java.math.BigDecimal

data class ProductData(
    val price: BigDecimal,
    val verticalCode: VerticalCode,
    val gameCode: GameCode,
    val boards: Int,
    val draws: Int,
    val addonGame: BonusType?,
    val ticketKind: DrawMode,
    val drawDays: List<Weekday>?,
    val drawTimes: List<DrawTime>?,
    val bettingMode: TipType?,
) {
    /**
     * These values are computed once, at construction, from the constructor parameters, and equals
     * and copy ignore them.
     */
    val verticalCodeValue = verticalCode.value
    val gameKey = "$verticalCodeValue.${gameCode.code}"
    val ticketSummary = "${gameCode.code}.$boards.${ticketKind.value}"
    /**
     * Missing days, times or addon leave empty segments, so draws 2 with none of them gives
     * "2...".
     */
    val drawsText = "$draws.${getDrawDaysText() ?: ""}.${getDrawTimesText() ?: ""}.${getAddonValue()}"
    /**
     * Null parts are dropped, but an empty drawDays list still adds an empty string.
     */
    val summary = listOfNotNull(getDrawDaysText(), getDrawTimesText()).joinToString(" ")
    val fullCode = "$gameKey.$ticketSummary.$drawsText"

    private fun getAddonValue(): String = addonGame?.value ?: ""
    private fun getDrawDaysText(): String? =
        drawDays?.joinToString { it.value }

    /**
     * An empty times list counts as null, so it is dropped from summary.
     */
    private fun getDrawTimesText(): String? =
        drawTimes?.takeIf { it.isNotEmpty() }?.joinToString { it.value }
}
