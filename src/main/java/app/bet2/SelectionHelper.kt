/*
 * Generates random addon-board numbers from a lottery rule's board at index 1. createSelection
 * draws one number at a time through matchingNumbers, which picks values from a closed range,
 * skipping those already selected.
 */
package app.bet2

import addon.board.AddonBoard
import lottery.rules.BoardNumberRange
import lottery.rules.LotteryRule

internal abstract class SelectionHelper private constructor() {
    companion object {
        fun createSelection(addonRule: LotteryRule): AddonBoard {
            // The same index 1 is used here and for boardRanges below, so the count and the range
            // describe one board.
            val numbersPerBoard: Int = addonRule.resolveMax(1)
            val addonRange: BoardNumberRange? = addonRule.boardRanges[1]
            val numbers: MutableList<Int>? = addonRange?.let { range ->
                val result: MutableList<Int> = mutableListOf<Int>()
                // Each pass draws with an empty currentSelections, so values can repeat across
                // passes; with range 0..9 and two passes, [4, 4] is a possible result.
                repeat(times = numbersPerBoard) {
                    result.addAll(matchingNumbers(count = 1, minValue = range.min, maxValue = range.max))
                }
                result
            }
            // A missing range gives an empty number list instead of an error.
            return AddonBoard(
                isGenerated = true,
                numbers = numbers ?: listOf(),
            )
        }

        // Picks random numbers from the range that are not selected yet, then merges them with the current selections
        fun matchingNumbers(
            count: Int,
            minValue: Int?,
            maxValue: Int?,
            currentSelections: Set<Int> = emptySet()
        ): List<Int> {
            // Example: min 1, max 5, currentSelections {2}, count 2 leaves [1, 3, 4, 5], takes two
            // such as [5, 1], adds 2 and sorts to [1, 2, 5]. A null bound gives an empty list, and
            // a count above the free values returns fewer.
            val numbers: List<Int>? = minValue?.let { min ->
                maxValue?.let { max ->
                    (((min..max) - currentSelections).shuffled().take(count) + currentSelections).sorted()
                }
            }
            return numbers ?: listOf()
        }
    }
}
