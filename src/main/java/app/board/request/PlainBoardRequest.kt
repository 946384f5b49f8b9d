package app.board.request

import pricing.BetMath
import app.bet.CustomSystemBetType
import app.board.SystemBoard
import app.bet.category.BraraRexBoard
import app.defaults.capitalizeFirst
import app.ticket.codes.BoardTypeNames
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import lottery.rules.TicketRules

/**
 * Maps a BraraRexBoard. The bet type is always a fresh SystemBoard, whatever type the board
 * itself has.
 */
internal class PlainBoardRequest(
    private val board: BraraRexBoard,
    private val rules: TicketRules,
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        val quickpick = board.isGenerated
        val list = board.numbers.map { it.toInt().toString() }
        val betType = SystemBoard()
        val typeName = BoardTypeNames.toName(board.boardType)
        // Without a name for the board type, the number count is sent instead.
        val countName = typeName?.capitalizeFirst() ?: board.numbers.size.toString()
        val systemBetType = CustomSystemBetType(countName)
        // The stake is derived from the board's multiplier and the primary rule's stake rule, and
        // is sent as a Long.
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
