/*
 * Holds one game's limits for price, boards, durations and bet types, and answers selection-count
 * questions from its bet-type entries. resolveMin and resolveMax first ask specificValue for a
 * count fixed by a default or R6 entry. Only when that gives nothing do they fall back to the
 * smallest or largest value at that index among system-bet entries.
 */
package lottery.rules

import app.board.BlueBoard
import app.board.GreenBoard
import app.board.HighBoard
import app.board.LowBoard
import app.board.RedBoard
import app.board.SymbolBoard
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

data class LotteryRule(
    val basePrice: BigDecimal,
    private val minBoards: Int,
    val maxBoards: Int,
    val quickPickAvailable: Boolean,
    val durations: List<Int>,
    val maxDuration: Int,
    val boardRanges: Map<Int, BoardNumberRange>,
    val stakes: List<BigDecimal>? = null,
    val multipliers: List<BigDecimal>? = null,
    val drawNames: List<DrawName>? = null,
    private val betTypes: List<BetTypeRule> = emptyList(),
    val divisions: List<DivisionBet> = emptyList(),
) {
    companion object {
        /**
         * With no bet types, resolveMin returns Int.MAX_VALUE and resolveMax returns
         * Int.MIN_VALUE.
         */
        val EMPTY = LotteryRule(BigDecimal.ZERO, 0, 0, false, emptyList(), 0, emptyMap())
    }

    /**
     * For durations [1, 2, 4, 8] and maxDuration 4 this gives [1, 2, 4].
     */
    fun availableDurations(): List<Int> = durations.filter { it <= maxDuration }

    fun boardRangeFor(boardType: BoardType): BoardNumberRange? {
        // Red, green and blue boards share key 2, high and low share 3, and any unlisted type uses
        // 1. A missing key yields null.
        val key = when (boardType) {
            RedBoard, GreenBoard, BlueBoard -> 2
            HighBoard, LowBoard -> 3
            SymbolBoard -> 4
            else -> 1
        }
        return boardRanges[key]
    }

    fun resolveMin(selections: Int): Int {
        return specificValue(selections) ?: minFor(selections)
    }

    fun resolveMax(selections: Int): Int {
        return specificValue(selections) ?: maxFor(selections)
    }

    fun fallbackMin(selections: Int): Int {
        return minFor(selections)
    }

    fun fallbackMax(selections: Int): Int {
        return maxFor(selections)
    }

    // Selection count fixed by the first default or R6 bet type, if there is one.
    fun specificValue(selections: Int): Int? {
        // Only the first default or R6 entry is consulted, so if it lacks this index the result is
        // null even when a later one has it.
        betTypes.firstOrNull { it.betType::class in listOf(DefaultBetType::class, R6BetType::class) }
            ?.selectionsMap?.get(selections)?.value
            ?.let { return it }
        return null
    }

    private fun minFor(selections: Int): Int = matchingEntries(selections).minOrNull() ?: Int.MAX_VALUE

    private fun maxFor(selections: Int): Int = matchingEntries(selections).maxOrNull() ?: Int.MIN_VALUE

    fun valueFor(first: Int, second: Int? = null): Int {
        return findEntry(first, second).combinations
    }

    private fun findEntry(first: Int, second: Int?): BetTypeRule {
        // first throws NoSuchElementException if nothing matches. A null second matches only
        // entries with no value at index 2.
        return betTypes.first { entry ->
            entry.selectionsMap[1]?.value == first &&
                entry.selectionsMap[2]?.value == second
        }
    }

    private fun isSystemBetEntry(entry: BetTypeRule): Boolean = entry.betType is SystemBetType

    private fun selectionAt(index: Int, entry: BetTypeRule): Int? = entry.selectionsMap[index]?.value

    /**
     * The argument is a map index, not a count. For system entries {1:5} and {1:7, 2:2}, index 1
     * yields 5 and 7, and index 2 yields 2.
     */
    private fun matchingEntries(primary: Int): Sequence<Int> =
        betTypes.asSequence()
            .filter { isSystemBetEntry(it) }
            .map { entry -> selectionAt(primary, entry) }
            .filterNotNull()

    override fun toString(): String =
        "Rule(basePrice=$basePrice, minBoards=$minBoards, maxBoards=$maxBoards, " +
            "quickPickAvailable=$quickPickAvailable, durations=$durations, maxDuration=$maxDuration, " +
            "boardRanges=$boardRanges, stakes=$stakes, multipliers=$multipliers, drawNames=$drawNames, " +
            "betTypes=$betTypes, divisions=$divisions)"
}
