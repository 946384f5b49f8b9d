/*
 * Maps an R6Board by taking its selections, type index and stake from BoardRules rather than
 * reading the board's numbers directly. The bet type is always NormalBoard, whatever type the
 * board itself has.
 */
package app.board.request

import app.bets.model.BoardRules
import app.bet.CustomSystemBetType
import app.board.NormalBoard
import app.bet.category.R6Board
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import lottery.rules.TicketRules

internal class ComputedBoardRequest(
    private val board: R6Board,
    private val rules: TicketRules,
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        val quickpick = board.isGenerated
        // The selections are the indexes BoardRules reports as selected, not the raw board
        // numbers.
        val list = BoardRules.selectedIndexes(board).map { it.toInt().toString() }
        val betType = NormalBoard
        val systemBetType = CustomSystemBetType(BoardRules.typeIndex(board).toString())
        val stake = BoardRules.stakeAmount(
            board,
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
