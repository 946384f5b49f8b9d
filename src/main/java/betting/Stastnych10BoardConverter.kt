/*
 * Builds a KingsBoard for STASTNYCH_10 from the main numbers, a stake multiplier scaled by the
 * rule's base price and the addonPlayed flag.
 */
package betting

import app.bet.category.KingsBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import pricing.BetMath
import lottery.rules.LotteryRule
import java.math.BigDecimal

internal class Stastnych10BoardConverter(
    override val board: BoardResponse,
    private val rules: LotteryRule,
) : BetSource {
    override fun convert(): KingsBoard {
        val boardType = board.betType ?: throw IllegalStateException("Stastnych10 board does not have betType")
        val isQuickpick = board.quickpick
        val numbers = getMainNumbers()
        val multiplier = board.stake?.let { BetMath.applyBase(it, rules.basePrice) } ?: BigDecimal.ONE
        // Unlike the stake, addonPlayed has no default: a null value stops conversion with
        // IllegalStateException, just as a missing betType does.
        val fortune =
            board.addonPlayed
                ?: throw IllegalStateException("addonPlayed not specified for Stastnych10")
        return KingsBoard(boardType, isQuickpick, numbers, multiplier, fortune)
    }
}
