package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.SportkaCount
import app.betting.selection.SportkaOrderWithPostfix
import app.draw3.BetPosition
import app.layout.RowItem
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse

/**
 * The Kasička table of a draw: the divisions of its first draw set, one row each (order, amount, winners).
 */
object NumbersCombinationsTiers : DrawInfoConverter {
    override fun convert(response: DrawInfoResponse): List<Any> = divisionRows(response)
}

/** The rows of the first draw set's divisions, the first marked TOP and the last BOTTOM (DrawSummaryMapper's form). */
internal fun divisionRows(response: DrawInfoResponse): List<RowItem> {
    val rows = response.drawSets?.firstOrNull()?.divisions.orEmpty().map { division ->
        RowItem(listOf(SportkaOrderWithPostfix(order = division.number),
                       AmountValue(amount = division.amount),
                       SportkaCount(division.shareCount)))
    }
    rows.firstOrNull()?.drawItemAppearance = BetPosition.TOP
    rows.lastOrNull()?.drawItemAppearance = BetPosition.BOTTOM
    return rows
}
