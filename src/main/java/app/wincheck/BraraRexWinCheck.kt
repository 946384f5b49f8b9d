package app.wincheck

import app.bets.model.GameKind
import app.lottery.results.BraraRexBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import app.bet.category.BraraRexBoard
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class BraraRexWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?,
) : TicketWinCheck {
    private val game = GameKind.POWER_SPIN
    /**
     * Rebuilt on each access. Stays empty if this game has no main results.
     */
    override val draws: List<CheckedDrawResult>
        get() = findGameResults(GameCategory.MAIN, game)?.draws
            .orEmpty()
            .map {
                CheckedDrawResult(
                    game = game,
                    drawIdentifier = it.drawNumber,
                    drawDateTime = it.drawDateTime,
                    wonAmount = getDrawAmount(it),
                    board = buildBoardNumbers(it.drawSets),
                    winStatus = getWinStatus(it),
                )
            }

    private fun buildBoardNumbers(drawSets: List<DrawSetResponse>): List<BraraRexBoardResult> {
        // Each matchingNumbers entry of a tip becomes its own board, numbered from 1, showing its
        // first number or null when empty. The type comes from the ticket's first board, which
        // must exist and be a BraraRexBoard.
        return drawSets.firstOrNull()?.tips.orEmpty().flatMap { tip ->
            tip.matchingNumbers.mapIndexed { index, numbers ->
                BraraRexBoardResult(
                    round = index + 1,
                    boardType = (ticket.boards.first() as BraraRexBoard).boardType,
                    matching = numbers.firstOrNull(),
                )
            }
        }
    }
}
