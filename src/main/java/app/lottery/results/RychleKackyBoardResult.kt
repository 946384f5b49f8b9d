/*
 * Board result made of an index and matched numbers, using MatchableBoard's position and
 * equality-based slots.
 */
package app.lottery.results

data class RychleKackyBoardResult(
    val boardIndex: Int,
    val matchingNumbers: List<Int>,
) : ResultEntry, MatchableBoard
