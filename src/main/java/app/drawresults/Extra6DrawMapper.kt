/*
 * Builds the Extra6 result list: a sub-header followed by one row per division of the first draw
 * set, passed through assignBubblePositions. Each row holds the division number, amount and share
 * count and is laid out with the shared column weights.
 */
package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.SportkaCount
import app.betting.selection.SportkaOrderWithPostfix
import app.layout.ColumnWeight
import app.layout.Extra6Info
import app.layout.RowItem
import app.layout.SubHeaderItem
import app.layout.WeightedColumns
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import message.bubbles.assignBubblePositions

object Extra6DrawMapper : DrawInfoConverter {

    /**
     * One weight per value cell, for columns 0 to 2. TorlaLinDrawMapper uses the same split.
     */
    private val SPLIT_INFO = WeightedColumns(
        weightedColumns = listOf(
            ColumnWeight(0, 4),
            ColumnWeight(1, 5),
            ColumnWeight(2, 3)
        )
    )

    override fun convert(response: DrawInfoResponse): List<Any> {
        val divisions = response.drawSets?.firstOrNull()?.divisions
        // Null draw sets or divisions yield no rows, leaving only the sub-header. The order cell
        // uses division.number rather than list position.
        val rows = divisions?.map { division ->
            RowItem(
                values = listOf(
                    SportkaOrderWithPostfix(order = division.number),
                    AmountValue(amount = division.amount),
                    SportkaCount(longValue = division.shareCount),
                ),
                columnStrategy = SPLIT_INFO
            )
        } ?: emptyList()

        return buildList {
            add(SubHeaderItem(LotteryTag.EXTRA6, Extra6Info))
            addAll(rows.assignBubblePositions())
        }
    }
}
