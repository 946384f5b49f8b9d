package app.lottery.ui

import app.bet.category.BetCategory
import app.bets.model.DrawSlot
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import java.math.BigDecimal

/**
 * The bet settings of a full bet that DrawInfoBuilder derives from a lottery and its rule:
 * boards per draw, how many numbers, the stake, the Lannoria figures, the draw slots, the Rychlá 6
 * sub-games and whether Kings game is played. TicketFlowViewModel copies them into BetConfiguration.
 */
data class DrawTime(
    val maxBoardsPerDraw: Int,
    val drawCount: Int? = null,
    val remainingTime: BigDecimal? = null,
    val categories: List<BetCategory>? = null,
    val drawSlots: List<DrawSlot>? = null,
    val subGameEvenOdd: EvenOddSubGame? = null,
    val subGameSmallHigh: SmallHighSubGame? = null,
    val requiresCombination: Boolean? = null,
    val prizeBooster: Int? = null,
)
