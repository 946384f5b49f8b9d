/*
 * Builds a BoardRequest for a LannoriaBoard by merging its sums and figures into one selection
 * list. The system bet type is keyed on how many were picked. The stake is the rules' base price
 * scaled by the board's amount multiplier.
 */
package app.board.request

import app.bet.CustomSystemBetType
import app.bet.category.LannoriaBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import lottery.rules.TicketRules
import pricing.BetMath
import app.ticket.codes.DiceCombinationCodes

class ComboBoardRequestMapper(
    private val board: LannoriaBoard,
    private val rules: TicketRules
) : BoardRequestSource {

    // sums are shifted by -5 and figure codes by +31 into one selection list
    private fun buildNumbers(): List<String> {
        // E.g. a sum of 12 is sent as 7.
        val sums = board.sums.map { it.toInt() - 5 }
        val figures = board.figures.map { DiceCombinationCodes.toCode(it) + 31 }
        // Sums come first and figures after them, in board order.
        return (sums + figures).map { "$it" }
    }

    /**
     * The key is the total count, e.g. 2 sums and 1 figure give "3".
     */
    private fun buildKey(): String {
        val sums = board.sums.size
        val figures = board.figures.size
        return "${sums + figures}"
    }

    /**
     * The value from BetMath.multiplyStake is converted with toLong() before it is sent.
     */
    override fun toBoardRequest(): BoardRequest {
        return BoardRequest(
            primarySelections = buildNumbers(),
            quickpick = board.isGenerated,
            betType = board.boardType,
            systemBetType = CustomSystemBetType(buildKey()),
            stake = BetMath.multiplyStake(
                amount = board.amountMultiplier,
                baseStake = rules.primaryRule.basePrice
            ).toLong()
        )
    }
}
