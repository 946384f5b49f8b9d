/*
 * Maps a QuickBoard to a BoardRequest. The numbers become strings, their count becomes the system
 * bet type, and the stake comes from the board's amount multiplier and the primary rule's base
 * price.
 */
package app.board.request

import pricing.BetMath
import app.bet.CustomSystemBetType
import app.bet.category.QuickBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import lottery.rules.TicketRules

internal class AmountBoardRequest(
    private val board: QuickBoard,
    private val rules: TicketRules,
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        val quickpick = board.isGenerated
        // Each number is cut to an Int before it is formatted, so the strings never carry a
        // decimal part.
        val list = board.numbers.map { it.toInt().toString() }
        val betType = board.boardType
        val systemBetType = CustomSystemBetType(board.numbers.size.toString())
        val stake = BetMath.calculateStake(
            board.amountMultiplier,
            rules.primaryRule.basePrice,
        ).toLong()
        return BoardRequest(
            primarySelections = list,
            quickpick = quickpick,
            betType = betType,
            systemBetType = systemBetType,
            stake = stake,
        )
    }
}
