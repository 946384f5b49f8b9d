/*
 * Maps a KingsBoard the same way a quick board is mapped: number strings, the count as system bet
 * type, and a stake from the amount multiplier and the primary rule's base price. It also reports
 * whether the Kings add-on game is played.
 */
package app.board.request

import pricing.BetMath
import app.bet.CustomSystemBetType
import app.bet.category.KingsBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import lottery.rules.TicketRules

internal class BonusBoardRequest(
    private val board: KingsBoard,
    private val rules: TicketRules,
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        val quickpick = board.isGenerated
        val list = board.numbers.map { it.toInt().toString() }
        val betType = board.boardType
        val systemBetType = CustomSystemBetType(board.numbers.size.toString())
        // This flag goes out as addonPlayed and is the only field this mapping adds to the
        // count-based request.
        val kingsPlayed = board.isKingsGamePlayed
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
            addonPlayed = kingsPlayed,
        )
    }
}
