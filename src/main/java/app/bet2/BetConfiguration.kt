/*
 * Holds the options for one bet. Only lotteryTag has no default, and TicketBuilder reads the other
 * fields to choose generators, boards, draw slots, duration, prize booster and the add-on.
 */
package app.bet2

import app.bets.model.DrawSlot
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

data class BetConfiguration(
    val text: String = "",
    val lotteryTag: LotteryTag,
    val numberOfColumns: Int = 1,
    val withAddon: Boolean? = null,
    val kingsGame: Boolean? = null,
    val numberOfSelections: Int? = null,
    val stake: BigDecimal? = null,
    val duration: Int? = null,
    val sums: List<Int>? = null,
    val lannoriaFigures: List<Int>? = null,
    val braraRexTypes: List<BoardType>? = null,
    val drawPatterns: List<DrawSlot>? = null,
    val prizeBooster: Int? = null,
    val r6EvenOdd: EvenOddSubGame? = null,
    val r6HighLow: SmallHighSubGame? = null,
) {
    /**
     * An empty companion object, so extension functions can be declared on
     * BetConfiguration.Companion.
     */
    companion object
}
