/*
 * Maps an AllOrNothingBoard like a quick board, except that the system bet type is fixed at "0"
 * whatever the number count. The stake still comes from the amount multiplier and the primary
 * rule's base price.
 */
package app.board.request

import pricing.BetMath
import app.bet.CustomSystemBetType
import app.bet.category.AllOrNothingBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import lottery.rules.TicketRules

internal class ZeroAmountBoardRequest(
    private val board: AllOrNothingBoard,
    private val rules: TicketRules,
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        val quickpick = board.isGenerated
        val list = board.numbers.map { it.toInt().toString() }
        val betType = board.boardType
        // Unlike the count-based mappings, this value does not depend on how many numbers were
        // picked.
        val systemBetType = CustomSystemBetType("0")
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
