/*
 * Builds the Lannoria winnings list from a rule's divisions: sum rows, then figure rows, each part
 * after its own header. Each multiplier is a division's fixed price divided by the base price,
 * rounded half-even.
 */
package app.drawresults

import app.betting.selection.FigureValue
import app.betting.selection.LannoriaSums
import app.betting.selection.SportkaCount
import app.defaults.convert
import app.draw3.BetPosition
import app.layout.LannoriaHeaderItem
import app.layout.Placement
import app.layout.RowItem
import java.math.RoundingMode
import lannoria.LannoriaSumAndMultiplier
import lottery.rules.LannoriaFigureDivision
import lottery.rules.LannoriaSumDivision
import lottery.rules.LotteryRule

/**
 * The Lannoria table of winnings from its rule: the sums (sums that pay the same multiplier share a row), then the
 * figures, each with its multiplier of the base price.
 */
object PrizeBreakdownBuilder {

    fun buildBreakdown(rule: LotteryRule): List<Placement> {
        val price = rule.basePrice.convert()
        // A fixed price of 60 on a base price of 20 gives 3; a division with no fixed price gets a
        // null multiplier.
        val sums = rule.divisions.mapNotNull { division ->
            (division.name as? LannoriaSumDivision)?.let {
                LannoriaSumAndMultiplier(it.sum, division.fixedPrice?.divide(price, RoundingMode.HALF_EVEN)?.toLong())
            }
        }
        // groupBy keeps the order in which multipliers first appear; sums 3 and 18 both paying 100
        // share one row reading 3, 18.
        val sumRows = sums.groupBy { it.multiplier }
            .map { (multiplier, group) -> RowItem(listOf(LannoriaSums(group.map { it.sum }.sorted()), SportkaCount(longValue = multiplier))) }
        val figureRows = rule.divisions.mapNotNull { division ->
            (division.name as? LannoriaFigureDivision)?.let {
                RowItem(listOf(FigureValue(it.figure),
                               SportkaCount(longValue = division.fixedPrice?.divide(price, RoundingMode.HALF_EVEN)?.toLong())))
            }
        }
        return buildList {
            add(LannoriaHeaderItem(LannoriaHeaderItem.LannoriaHeaderType.SUMS))
            addAll(sumRows.withEdges())
            add(LannoriaHeaderItem(LannoriaHeaderItem.LannoriaHeaderType.FIGURES))
            addAll(figureRows.withEdges())
        }
    }

    /**
     * Marks the rows in place and returns the same list; a single row ends as BOTTOM.
     */
    private fun List<RowItem>.withEdges() = also {
        firstOrNull()?.drawItemAppearance = BetPosition.TOP
        lastOrNull()?.drawItemAppearance = BetPosition.BOTTOM
    }
}
