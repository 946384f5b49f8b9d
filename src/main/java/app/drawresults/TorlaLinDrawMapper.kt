/*
 * Builds the Extra Renta result list: a date header, a TOP label row, then one row per division of
 * the first draw set. All of these rows share one column weighting. Each division row gets a rank
 * cell derived from its index, the amount and the winner count. The last row is BOTTOM and the
 * rest are MIDDLE.
 */
package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.SportkaCount
import app.betting.selection.OrderExtraRental
import app.betting.selection.SportkaOrderWithPostfixAndNumbers
import app.betting.selection.SportkaStaticValue
import app.betting.selection.SportkaStaticValue.SportkaStaticResultValueType
import app.draw3.BetPosition
import app.layout.ColumnWeight
import app.layout.DateHeaderItem
import app.layout.RowItem
import app.layout.WeightedColumns
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DivisionResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag

object TorlaLinDrawMapper : DrawInfoConverter {

    /**
     * Uses the same weights as Extra6DrawMapper and applies them to the label row and every
     * division row.
     */
    private val SPLIT_INFO = WeightedColumns(
        weightedColumns = listOf(
            ColumnWeight(0, 4),
            ColumnWeight(1, 5),
            ColumnWeight(2, 3)
        )
    )

    override fun convert(response: DrawInfoResponse): List<Any> {
        val divisions = response.drawSets?.firstOrNull()?.divisions.orEmpty()

        return buildList {
            add(DateHeaderItem(LotteryTag.EXTRA_RENTA, response.drawDate, response.drawIndex))
            add(buildHeader())
            addAll(buildRows(divisions))
        }
    }

    private fun buildHeader() = RowItem(
        drawItemAppearance = BetPosition.TOP,
        columnStrategy = SPLIT_INFO,
        values = listOf(
            null,
            SportkaStaticValue(type = SportkaStaticResultValueType.WIN),
            SportkaStaticValue(type = SportkaStaticResultValueType.WINNER_COUNT),
        ),
    )

    /**
     * The amount is replaced by null whenever winnerCount.isEmpty() is true, while the count cell
     * itself stays.
     */
    private fun buildRows(divisions: List<DivisionResponse>) = divisions.mapIndexed { index, division ->
        val winnerCount = SportkaCount(longValue = division.shareCount)
        // A single division is both first and last, so its row is BOTTOM, and an empty list
        // produces no rows.
        RowItem(
            columnStrategy = SPLIT_INFO,
            drawItemAppearance = positionOf(index == divisions.lastIndex),
            values = listOf(
                rankCell(index),
                AmountValue(
                    amount = division.amount.takeUnless { winnerCount.isEmpty() },
                    torlaLinBoardItem = true,
                ),
                winnerCount,
            ),
        )
    }

    /**
     * Index 0 gets its own cell type. Any other index i gets order i + 1 and numberCount 7 - i, so
     * index 3 gives order 4 with numberCount 4.
     */
    private fun rankCell(index: Int) = when (index) {
        0 -> OrderExtraRental(1, 7)
        else -> SportkaOrderWithPostfixAndNumbers(
            order = index + 1,
            numberCount = 7 - index,
        )
    }

    private fun positionOf(isLast: Boolean) = when {
        isLast -> BetPosition.BOTTOM
        else -> BetPosition.MIDDLE
    }
}
