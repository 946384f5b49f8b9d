/*
 * Turns two lottery rules into layout placements that list payout multipliers for each spot. The
 * first rule's divisions and the second rule's divisions are merged by division key into entries
 * that each carry two multipliers. The entries are grouped by spot in ascending order, and each
 * spot becomes a collapsing header. When the spot appears in the expanded requests, the header is
 * followed by a label row, its data rows, and a last row marked as the bottom.
 */
package app.drawresults

import app.betting.selection.SportkaCount
import app.betting.selection.MatchingNumber
import app.betting.selection.ResultValue
import app.betting.selection.SimpleOrder
import app.betting.selection.SportkaStaticValue
import app.defaults.convert
import app.draw3.BetPosition
import app.expand.ExpandSpotRequest
import app.layout.CollapsingHeaderItem
import app.layout.Placement
import app.layout.RowItem
import java.math.RoundingMode
import lannoria.Stastnych10SpotAndMatch
import lottery.rules.LotteryRule
import lottery.rules.SpotAndMatchDivision

object PayoutCalculator {

    fun calculate(
        rules: List<LotteryRule>,
        expanded: List<ExpandSpotRequest>
    ): List<Placement> {

        // The list needs at least two rules, or indexing throws; only the first two are read.
        val stastnych10RuleHeader = rules[0]
        val kingsRuleHeader = rules[1]

        val stastnych10Rule = stastnych10Rule(stastnych10RuleHeader, kingsRuleHeader)

        // groupBy consumes the lazy sequence here, and the sorted map gives headers in ascending
        // spot order.
        val stastnych10ResultsPerSpot = stastnych10Rule
            .groupBy { it.spot }
            .toSortedMap(compareBy { it })

        // Every spot gets a header; its rows follow only when that spot is expanded
        return stastnych10ResultsPerSpot.entries.flatMap { entry ->
            val isExpanded = expanded.any { it.spot == entry.key }
            val items = mutableListOf<Placement>(CollapsingHeaderItem(entry.key, isExpanded))
            if (isExpanded) {
                items.addAll(spotRows(entry))
            }
            items
        }
    }

    /**
     * Rows with a zero match count are dropped; the rest are ordered by count under a label row.
     */
    private fun spotRows(entry: Map.Entry<*, List<Stastnych10SpotAndMatch>>): List<RowItem> {
        val rows = entry.value
            .filter { it.match > 0 }
            .sortedBy { it.count }
            .map {
                RowItem(listOf(SimpleOrder(it.count),
                               MatchingNumber(it.match),
                               SportkaCount(longValue = it.stasnych10Multiplier),
                               SportkaCount(longValue = it.kralovskaHraMultiplier,
                                          textStyle2 = ResultValue.TextStyle.BOLD,
                                          textColor2 = ResultValue.TextColor.S10_GREEN)))
            }
            .toMutableList()

        rows.add(0, RowItem(listOf(SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.ORDER),
                                   SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.MATCHING_NUMBERS),
                                   SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.MULTIPLIER),
                                   SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.KINGS_GAME, ResultValue.TextColor.S10_GREEN))))

        // The label row is inserted first, so the list is never empty and last() cannot throw;
        // with no data rows, the label row gets the bottom appearance.
        rows.last().drawItemAppearance = BetPosition.BOTTOM

        return rows
    }

    private fun stastnych10Rule(
        stastnych10RuleHeader: LotteryRule,
        kingsRuleHeader: LotteryRule
    ): Sequence<Stastnych10SpotAndMatch> {
        // Both multipliers are computed against the first rule's base price
        val priceS10 = stastnych10RuleHeader.basePrice.convert()

        // If two divisions share a name, associateBy keeps the later one.
        val s10DivisionsMap = stastnych10RuleHeader.divisions.associateBy { it.name }
        val kingsDivisionsMap = kingsRuleHeader.divisions.associateBy { it.name }

        // distinct() yields one entry for a key present in both rules, and keys that are not
        // SpotAndMatchDivision are skipped.
        val stasnych10Rule = (s10DivisionsMap.keys.asSequence() + kingsDivisionsMap.keys.asSequence())
            .distinct()
            .filterIsInstance<SpotAndMatchDivision>()
            .map { division ->
                val s10Division = s10DivisionsMap[division]
                // A key present in only one rule leaves the other multiplier null.
                val kingsDivision = kingsDivisionsMap[division]
                // Each multiplier is the division's fixed price divided by the base price with
                // half-even rounding, then made a Long; for example, 200 over 20 gives 10.
                return@map Stastnych10SpotAndMatch(
                    spot = division.spot,
                    match = division.match,
                    stasnych10Multiplier = s10Division?.fixedPrice?.divide(priceS10, RoundingMode.HALF_EVEN)?.toLong(),
                    kralovskaHraMultiplier = kingsDivision?.fixedPrice?.divide(priceS10, RoundingMode.HALF_EVEN)?.toLong()
                )
            }
        return stasnych10Rule
    }
}
