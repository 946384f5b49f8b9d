/*
 * Builds the Keno winnings list. The rule's spot-and-match divisions are grouped by spot in
 * ascending order, and each spot gets a collapsing header. Only the spots named in expanded add
 * their rows below the header. A row's multiplier is the division's fixed price divided by the
 * base price, rounded half-even.
 */
package app.drawresults

import app.betting.selection.MatchingNumber
import app.betting.selection.SimpleOrder
import app.betting.selection.SportkaCount
import app.betting.selection.SportkaStaticValue
import app.defaults.convert
import app.draw3.BetPosition
import app.expand.ExpandSpotRequest
import app.layout.CollapsingHeaderItem
import app.layout.Placement
import app.layout.RowItem
import java.math.RoundingMode
import lannoria.LannoriaSpotAndMatch
import lottery.rules.LotteryRule
import lottery.rules.SpotAndMatchDivision

/**
 * The Keno table of winnings: one collapsing header per spot (numbers played), and, for an expanded spot,
 * one row per match count with its multiplier of the base price (the one-rule form of PayoutCalculator).
 */
object SpotMatchTiers {

    fun buildTiers(rule: LotteryRule, expanded: List<ExpandSpotRequest>): List<Placement> {
        val price = rule.basePrice.convert()
        val perSpot = rule.divisions
            .mapNotNull { division ->
                (division.name as? SpotAndMatchDivision)?.let {
                    LannoriaSpotAndMatch(
                        spot = it.spot,
                        match = it.match,
                        multiplier = division.fixedPrice?.divide(price, RoundingMode.HALF_EVEN)?.toLong()
                    )
                }
            }
            .groupBy { it.spot }
            .toSortedMap()

        return perSpot.entries.flatMap { (spot, divisions) ->
            val isExpanded = expanded.any { it.spot == spot }
            val items = mutableListOf<Placement>(CollapsingHeaderItem(spot, isExpanded))
            if (isExpanded) {
                // Divisions with no matches are left out. The title row is inserted at index 0
                // after sorting, so it stays first.
                val rows = divisions
                    .filter { it.match > 0 }
                    .sortedBy { it.count }
                    .map { RowItem(listOf(SimpleOrder(it.count), MatchingNumber(it.match), SportkaCount(longValue = it.multiplier))) }
                    .toMutableList()
                rows.add(0, RowItem(listOf(SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.ORDER),
                                           SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.MATCHING_NUMBERS),
                                           SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.MULTIPLIER))))
                // The list holds at least the title row, so last() always has an element. With no
                // paying match, the title row itself becomes BOTTOM.
                rows.last().drawItemAppearance = BetPosition.BOTTOM
                items.addAll(rows)
            }
            items
        }
    }
}
