/*
 * Produces one generated LannoriaBoard per column of the response item. The item's figures are
 * split at 31: values up to 31 become sums, and values above 31 become dice combination codes.
 */
package app.list

import app.bet.category.LannoriaBoard
import app.board.Board
import app.ticket.codes.DiceCombinationCodes
import app.defaults.toDecimal
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule
import java.math.RoundingMode

class BonusNumbersGalleVan(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {

    override fun provideItems(): List<Board> {
        return List(requireNotNull(bet.columns).toInt()) {
            // The split is redone for each column, so all boards get the same sums and figures.
            // When there are no figures, both parts are empty.
            val (bluePortion: Iterable<Number>, greenPortion: Iterable<Number>) = bet.figures?.partition {
                it.toInt() <= 31
            } ?: (emptyList<Int>() to emptyList())
            // The stake is divided by the base price and rounded half-even at the stake's scale. A
            // missing stake throws.
            val multiplier = requireNotNull(bet.stake).divide(rule.basePrice.toDecimal(), RoundingMode.HALF_EVEN)

            // A figure of 10 becomes sum 15. A figure of 35 is looked up as code 4, and any code
            // that fromCode returns null for is dropped.
            LannoriaBoard(
                isGenerated = true,
                sums = bluePortion.map { it.toInt() + 4 + 1 },
                figures = greenPortion.mapNotNull { DiceCombinationCodes.fromCode(it.toInt() - 31) },
                amountMultiplier = multiplier
            )
        }
    }

    private companion object
}
