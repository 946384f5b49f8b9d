/*
 * Turns a draw into slot rows: every drawn number for the main rows, and for the extra rows a
 * titled section that, when expanded, lists the drawn numbers inside a board range.
 */
package app.draw.item

import app.draw3.ExpandableSectionTitleItem
import app.draw3.Slot
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.WeltaTorDraw
import lottery.rules.LotteryRule

class DrawResultsProvider(
    private val draw: WeltaTorDraw,
    private val details: LotteryRule?,
) : DrawProvider {

    // Drawn numbers that fall into the range of the first board
    private val rangeNumbers: List<Int>
        get() = details?.boardRanges?.get(1)?.let { range ->
            val min = range.min
            val max = range.max
            // A null rule, no range or an open bound gives an empty list; intersect keeps range
            // order and drops repeats, so 1..5 with 5, 3, 3, 9 gives [3, 5].
            if (min != null && max != null) {
                (min..max).intersect(draw.numbers.filterNotNull()).toList()
            } else {
                emptyList()
            }
        } ?: emptyList()

    override val rows: List<Slot> get() =
        convertNumbers(LotteryTag.VSECHNO_NEBO_NIC, draw.numbers)

    override fun getExtraRows(expanded: Boolean): List<Slot> =
        listOf(ExpandableSectionTitleItem(LotteryTag.VSECHNO_NEBO_NIC, draw.drawId, expanded)) +
            (if (expanded) convertNumbers(LotteryTag.VSECHNO_NEBO_NIC, rangeNumbers) else null).orEmpty()
}
