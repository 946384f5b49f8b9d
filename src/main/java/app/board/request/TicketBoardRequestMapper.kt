/*
 * Maps a TorlaLinBoard to a BoardRequest using DefaultSystemBetType. The stake is chosen from the
 * rules' stakes list according to the ticket's prize booster.
 */
package app.board.request

import app.bet.DefaultSystemBetType
import app.bet.category.TorlaLinBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules

class TicketBoardRequestMapper(
    private val board: TorlaLinBoard,
    private val rules: TicketRules,
    private val ticket: Ticket
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        // prize booster 1 takes the first stake, anything else the last one
        val stake = if (ticket.prizeBooster == 1) {
            // A null or empty stakes list gives a null stake. Each entry is cast to Number, so a
            // non-numeric entry throws ClassCastException.
            rules.primaryRule.stakes?.firstOrNull()?.let { (it as Number).toLong() }
        } else {
            // With stakes [10, 20, 50], a booster of 1 gives 10 and any other value gives 50.
            rules.primaryRule.stakes?.lastOrNull()?.let { (it as Number).toLong() }
        }
        return BoardRequest(
            primarySelections = board.numbers.map { it.toInt().toString() },
            quickpick = board.isGenerated,
            betType = board.boardType,
            systemBetType = DefaultSystemBetType,
            stake = stake
        )
    }
}
