/*
 * Board result made of an index and matched numbers for MINI_RENTA.
 */
package app.lottery.results

import app.bets.model.GameKind

data class MiniRentaBoardResult(
    val boardIndex: Int,
    val matchingNumbers: List<Int>,
) : ResultEntry, MatchableBoard {
    /**
     * Because it is declared in the body, equals and slot matching ignore it.
     */
    private val game = GameKind.MINI_RENTA
}
