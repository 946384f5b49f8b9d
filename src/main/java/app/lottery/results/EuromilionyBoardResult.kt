/*
 * One board's result with separate primary and secondary matches, compared by data equality.
 */
package app.lottery.results

data class EuromilionyBoardResult(
    val boardIndex: Int,
    val primaryMatchingNumbers: List<Int>,
    val secondaryMatchingNumbers: List<Int>,
) :
    ResultEntry, MatchableBoard
