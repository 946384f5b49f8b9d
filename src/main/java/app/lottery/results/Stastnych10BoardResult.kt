package app.lottery.results

/**
 * Výsledek šťastných 10
 */
data class Stastnych10BoardResult(
	val boardIndex: Int,
	val matchingNumbers: List<Int>,
	val kingNumber: Int?
) : ResultEntry, MatchableBoard {

	/**
	 * Vraci pouze trefene hrajici cisla bez krale
	 */
	fun getMatchingNumbersWithoutKing(): List<Int> {
		// When kingNumber is null nothing is removed; otherwise every equal entry goes.
		return matchingNumbers.filterNot { it == kingNumber }
	}
}
