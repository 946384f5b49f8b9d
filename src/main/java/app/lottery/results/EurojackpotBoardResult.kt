/*
 * Board result that keeps primary and secondary matches apart, with slots matched by equality.
 */
package app.lottery.results

data class EurojackpotBoardResult(
    val boardIndex: Int,
    val primaryMatchingNumbers: List<Int>,
    val secondaryMatchingNumbers: List<Int>,
) :
    ResultEntry, MatchableBoard
