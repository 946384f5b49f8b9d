/*
 * Builds a KenoBoard from a board response, requiring betType and deriving the amount multiplier
 * from the stake and the rule's base price, with BigDecimal.ONE when no stake is given.
 */
package betting

import app.bet.category.KenoBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import pricing.BetMath
import lottery.rules.LotteryRule
import java.math.BigDecimal

internal class KenoBoardConverter(
    override val board: BoardResponse,
    private val rule: LotteryRule,
) : BetSource {
    override fun convert(): KenoBoard {
        val boardType = board.betType ?: throw IllegalStateException("Keno board does not have betType")
        val isQuickpick = board.quickpick
        val numbers = getMainNumbers()
        val multiplier = board.stake?.let { BetMath.applyBase(it, rule.basePrice) } ?: BigDecimal.ONE
        return KenoBoard(boardType, isQuickpick, numbers, multiplier)
    }
}
