/*
 * Turns a draw info response into a flat list of display items: a Sance sub-header, one row per
 * division of the first draw set, and a jackpot item last when its estimated amount is above zero.
 */
package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.SportkaCount
import app.betting.selection.SportkaOrderWithPostfix
import app.draw3.BetPosition
import app.layout.JackpotItem
import app.layout.RowItem
import app.layout.SubHeaderItem
import app.layout.EurosanceInfo
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

object DrawSummaryMapper : DrawInfoConverter {

    override fun convert(response: DrawInfoResponse): List<Any> {
        // Holds the division list of the first draw set; it is null when drawSets is null or
        // empty, which yields no rows and no jackpot.
        val division = response.drawSets?.firstOrNull()?.divisions

        // The jackpot item is added only for a positive amount
        val jackpotItem = division?.firstOrNull()
            ?.estimatedJackpotOut
            ?.let { JackpotItem(LotteryTag.SANCE, it) }
            ?.takeIf { it.jackpot > BigDecimal.ZERO }

        val rowItems = division?.map { division ->
            RowItem(
                listOf(
                    SportkaOrderWithPostfix(order = division.number),
                    AmountValue(amount = division.amount),
                    SportkaCount(division.shareCount),
                )
            )
        } ?: listOf()
        // With one division the same row gets TOP and then BOTTOM, so BOTTOM wins; with no
        // divisions, both calls do nothing.
        rowItems.firstOrNull()?.drawItemAppearance = BetPosition.TOP
        rowItems.lastOrNull()?.drawItemAppearance = BetPosition.BOTTOM

        return buildList {
            add(SubHeaderItem(LotteryTag.SANCE, EurosanceInfo))
            addAll(rowItems)
            jackpotItem?.let { add(it) }
        }
    }
}
