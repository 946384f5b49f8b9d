/*
 * Checks a ticket against MAIN-category EXTRA_RENTA results, giving one CheckedDrawResult per draw
 * with the inherited amount and win status. Unlike the other checks, no add-on board is passed,
 * and each board carries a single list of matching numbers.
 */
package app.wincheck

import app.bets.model.GameKind
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import app.lottery.results.TorlaLinBoardResult
import result.CheckedDrawResult

class TorlaLinWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?
) : TicketWinCheck {
    private val game = GameKind.EXTRA_RENTA

    /**
     * Rebuilt on each read; missing game results yield an empty list.
     */
    override val draws: List<CheckedDrawResult>
        get() {
            val gameResults = findGameResults(GameCategory.MAIN, game)
            return gameResults?.draws.orEmpty()
                .map { draw ->
                    CheckedDrawResult(
                        game = game,
                        drawIdentifier = draw.drawNumber,
                        drawDateTime = draw.drawDateTime,
                        wonAmount = getDrawAmount(draw),
                        board = parseTips(draw.drawSets),
                        winStatus = getWinStatus(draw)
                    )
                }
        }

    /**
     * Only the first draw set's tips are used; a null column becomes board 1, and only the
     * matching-number list at index 0 is kept, empty when absent.
     */
    private fun parseTips(drawSets: List<DrawSetResponse>): List<TorlaLinBoardResult> {
        return drawSets.firstOrNull()?.tips.orEmpty()
            .map { tip ->
                TorlaLinBoardResult(
                    boardIndex = tip.column ?: 1,
                    matchingNumbers = tip.matchingNumbers.getOrElse(0) { emptyList() }
                )
            }
    }
}
