package app.lottery.results

/**
 * Výsledek VŠE nebo Nic
 */
data class WeltaTorBoardResult(
	val boardIndex: Int,
	val matchingNumbers: List<Int>
) : ResultEntry, MatchableBoard
