/*
 * Maps a KenoBoard to a BoardRequest. The system bet type is keyed by how many numbers were
 * picked. The stake is the rules' base price scaled by the board's amount multiplier.
 */
package app.board.request

import app.bet.CustomSystemBetType
import app.bet.category.KenoBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import lottery.rules.TicketRules
import pricing.BetMath

class RulesBoardRequestMapper(
    private val board: KenoBoard,
    private val rules: TicketRules
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        // E.g. 8 picked numbers give the key "8". The stake from BetMath.multiplyStake is
        // converted with toLong().
        return BoardRequest(
            primarySelections = board.numbers.map { it.toInt().toString() },
            quickpick = board.isGenerated,
            betType = board.boardType,
            systemBetType = CustomSystemBetType(board.numbers.size.toString()),
            stake = BetMath.multiplyStake(
                amount = board.amountMultiplier,
                baseStake = rules.primaryRule.basePrice
            ).toLong()
        )
    }
}
