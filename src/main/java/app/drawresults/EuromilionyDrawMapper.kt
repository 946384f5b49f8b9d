/*
 * Turns a Euromiliony DrawInfoResponse into display items. In order these are a date header, one
 * row per division with tier, amount and share count, a jackpot item, a banner, a TOP label row
 * and a BOTTOM row of estimates. The label row's 2, 3 and 4 line up with the three bottom cells,
 * which read the divisions at indices 1 to 3 of the first draw set.
 */
package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.SportkaOrderWithPostfix
import app.betting.selection.OrderWithTwoValues
import app.betting.selection.OrderWithValue
import app.betting.selection.ResultValue.TextGravity
import app.draw3.BetPosition
import app.layout.DateHeaderItem
import app.layout.EurosanceInfo
import app.layout.JackpotItem
import app.layout.RowItem
import app.layout.SubHeaderItem
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DivisionResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag

object EuromilionyDrawMapper : DrawInfoConverter {

    /**
     * Indexed by division position, so with more than ten divisions the extra rows get a null tier
     * cell.
     */
    private val tiers by lazy {
        listOf(
            OrderWithTwoValues(1, 7, 1),
            OrderWithValue(2, 7),
            OrderWithTwoValues(3, 6, 1),
            OrderWithValue(4, 6),
            OrderWithTwoValues(5, 5, 1),
            OrderWithValue(6, 5),
            OrderWithTwoValues(7, 4, 1),
            OrderWithValue(8, 4),
            OrderWithTwoValues(9, 3, 1),
            OrderWithTwoValues(10, 2, 1),
        )
    }

    /**
     * Marks only the first row as TOP. Nothing is marked when there are no divisions.
     */
    private fun buildTopRows(divisions: List<DivisionResponse>) =
        divisions.mapIndexed { index, division ->
            RowItem(
                values = listOf(
                    tiers.getOrNull(index),
                    AmountValue(amount = division.amount, count = division.shareCount),
                ),
            )
        }.also { rows ->
            rows.firstOrNull()?.drawItemAppearance = BetPosition.TOP
        }

    /**
     * Reads the estimates of the second, third and fourth divisions. A missing division gives a
     * null amount.
     */
    private fun buildBottomRow(divisions: List<DivisionResponse>): RowItem {
        // signum ignores scale, so any zero, such as 0 or 0.00, becomes null.
        val amounts = divisions.drop(1).take(3).map { division ->
            division.estimatedJackpotOut.takeUnless { it?.signum() == 0 }
        }

        // There are always three cells even when fewer divisions exist. With two divisions,
        // amounts holds one value and the last two cells get null.
        val values = listOf(
            AmountValue(amount = amounts.getOrNull(0), textGravity2 = TextGravity.CENTER),
            AmountValue(amount = amounts.getOrNull(1), textGravity2 = TextGravity.CENTER),
            AmountValue(amount = amounts.getOrNull(2), textGravity2 = TextGravity.CENTER),
        )
        return RowItem(values = values, drawItemAppearance = BetPosition.BOTTOM)
    }

    override fun convert(response: DrawInfoResponse): List<Any> {
        // Missing draw sets or divisions give no division rows and no jackpot. The banner, the
        // label row and an all-null bottom row are still emitted.
        val divisions = response.drawSets?.firstOrNull()?.divisions ?: emptyList()

        val dateHeader = DateHeaderItem(LotteryTag.EUROMILIONY, response.drawDate, response.drawIndex)
        val rows = buildTopRows(divisions)
        // Unlike the bottom row, a zero estimate here still yields a jackpot item; only a null
        // estimate is dropped by filterNotNull.
        val jackpot = divisions.firstOrNull()?.estimatedJackpotOut?.let { JackpotItem(LotteryTag.EUROMILIONY, it) }
        val euroSanceBanner = SubHeaderItem(LotteryTag.EUROMILIONY, EurosanceInfo)
        val headerRow = RowItem(
            values = listOf(
                SportkaOrderWithPostfix(2, TextGravity.CENTER),
                SportkaOrderWithPostfix(3, TextGravity.CENTER),
                SportkaOrderWithPostfix(4, TextGravity.CENTER),
            ),
            drawItemAppearance = BetPosition.TOP,
        )
        val bottomRow = buildBottomRow(divisions)

        return listOf(
            dateHeader,
            *rows.toTypedArray(),
            jackpot,
            euroSanceBanner,
            headerRow,
            bottomRow,
        ).filterNotNull()
    }
}
