/*
 * Converts a POWER_SPIN board response into a BraraRexBoard, resolving the board type from its
 * system bet type name and scaling the stake by the rule's base price.
 */
package betting

import app.bet.category.BraraRexBoard
import app.board.NormalBoard
import app.ticket.codes.BoardTypeNames
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import pricing.BetMath
import lottery.rules.LotteryRule
import java.math.BigDecimal

internal class BraraRexBoardConverter(
    override val board: BoardResponse,
    private val rule: LotteryRule,
) : BetSource {
    override fun convert(): BraraRexBoard {
        // A missing systemBetType, or a null result from BoardTypeNames.fromName, falls back to
        // NormalBoard instead of failing.
        val boardType =
            board.systemBetType
                ?.let { BoardTypeNames.fromName(it) }
                ?: NormalBoard
        val isQuickpick = board.quickpick
        // Without a stake the multiplier is BigDecimal.ONE; otherwise BetMath.applyBase combines
        // the stake with rule.basePrice.
        val multiplier = board.stake?.let { BetMath.applyBase(it, rule.basePrice) } ?: BigDecimal.ONE
        val numbers = getMainNumbers()
        return BraraRexBoard(boardType, isQuickpick, numbers, multiplier)
    }
}
