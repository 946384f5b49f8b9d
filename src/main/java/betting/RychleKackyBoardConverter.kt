/*
 * Builds a QuickBoard from a RYCHLE_KACKY board response with main numbers and a stake multiplier
 * scaled by the rule's base price, defaulting to BigDecimal.ONE without a stake; a missing betType
 * throws IllegalStateException.
 */
package betting

import app.bet.category.QuickBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import pricing.BetMath
import lottery.rules.LotteryRule
import java.math.BigDecimal

internal class RychleKackyBoardConverter(
    override val board: BoardResponse,
    private val rule: LotteryRule,
) : BetSource {
    override fun convert(): QuickBoard {
        val boardType = board.betType ?: throw IllegalStateException("Stastne datum board does not have betType")
        val isQuickpick = board.quickpick
        val multiplier = board.stake?.let { BetMath.applyBase(it, rule.basePrice) } ?: BigDecimal.ONE
        val numbers = getMainNumbers()
        return QuickBoard(boardType, isQuickpick, numbers, multiplier)
    }
}
