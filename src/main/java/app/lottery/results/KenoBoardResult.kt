/*
 * Board result made of an index and matched numbers, where equal instances share a slot.
 */
package app.lottery.results

data class KenoBoardResult(
    val boardIndex: Int,
    val matchingNumbers: List<Int>,
) : ResultEntry, MatchableBoard
