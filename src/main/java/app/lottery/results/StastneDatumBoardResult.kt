package app.lottery.results

/**
 * Výsledek šťastného data
 */
data class StastneDatumBoardResult(
	val boardIndex: Int,
	val matchingNumbers: List<Int>
) : ResultEntry, MatchableBoard
