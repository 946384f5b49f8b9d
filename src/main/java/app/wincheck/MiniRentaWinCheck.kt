/*
 * Builds the checked draws for MINI_RENTA: each draw in the main-category results becomes a
 * CheckedDrawResult. The won amount and win status come from the shared TicketWinCheck helpers.
 * Nothing is cached, so each read of draws maps the results again, and missing results give an
 * empty list.
 */
package app.wincheck

import app.bets.model.GameKind
import app.lottery.results.MiniRentaBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class MiniRentaWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?,
) : TicketWinCheck {
    private val game = GameKind.MINI_RENTA
    override val draws: List<CheckedDrawResult>
        get() = findGameResults(GameCategory.MAIN, game)?.draws
            .orEmpty()
            .map {
                CheckedDrawResult(
                    game = game,
                    drawIdentifier = it.drawNumber,
                    drawDateTime = it.drawDateTime,
                    wonAmount = getDrawAmount(it),
                    board = buildTips(it.drawSets),
                    winStatus = getWinStatus(it),
                )
            }

    private fun buildTips(drawSets: List<DrawSetResponse>): List<MiniRentaBoardResult> {
        // Only the tips of the first draw set are used, one board per tip.
        return drawSets.firstOrNull()?.tips.orEmpty().map {
            // A missing column defaults to board 1, and later matchingNumbers entries are ignored
            // in favour of the first, which is empty when there is none.
            MiniRentaBoardResult(
                boardIndex = it.column ?: 1,
                matchingNumbers = it.matchingNumbers.firstOrNull() ?: emptyList(),
            )
        }
    }
}
