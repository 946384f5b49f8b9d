/*
 * Turns the first draw set's divisions into rows of order, amount and share count, placed after a
 * sub-header and passed through assignBubblePositions.
 */
package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.SportkaCount
import app.betting.selection.SportkaOrderWithPostfix
import app.layout.EuromilionyInfo
import app.layout.RowItem
import app.layout.SubHeaderItem
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import kotlin.collections.emptyList
import message.bubbles.assignBubblePositions

object EurosanceDrawMapper : DrawInfoConverter {
    override fun convert(response: DrawInfoResponse): List<Any> {
        // Null draw sets or divisions leave only the sub-header in the result.
        val divisions = response.drawSets?.firstOrNull()?.divisions
        // The order cell comes from division.number rather than list position, so rows keep the
        // response's own numbering.
        val rows = divisions?.map { division ->
            RowItem(
                values = listOf(
                    SportkaOrderWithPostfix(order = division.number),
                    AmountValue(amount = division.amount),
                    SportkaCount(longValue = division.shareCount),
                )
            )
        } ?: emptyList()

        return buildList {
            add(SubHeaderItem(LotteryTag.EUROSANCE, EuromilionyInfo))
            addAll(rows.assignBubblePositions())
        }
    }
}
