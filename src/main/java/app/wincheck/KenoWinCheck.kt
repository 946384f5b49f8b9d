/*
 * Maps each KENO draw in the main-category results to a CheckedDrawResult. The amount and win
 * status come from the TicketWinCheck helpers getDrawAmount and getWinStatus. The getter
 * recomputes on each access and returns an empty list when findGameResults finds nothing.
 */
package app.wincheck

import app.bets.model.GameKind
import app.lottery.results.KenoBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class KenoWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?,
) : TicketWinCheck {
    private val game = GameKind.KENO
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

    private fun buildTips(drawSets: List<DrawSetResponse>): List<KenoBoardResult> {
        // Reads tips from the first draw set only; an empty drawSets list yields no boards.
        return drawSets.firstOrNull()?.tips.orEmpty().map {
            // A tip with a null column is shown as board 1, and only its first matchingNumbers
            // entry counts, or an empty list when absent.
            KenoBoardResult(
                boardIndex = it.column ?: 1,
                matchingNumbers = it.matchingNumbers.firstOrNull() ?: emptyList(),
            )
        }
    }
}
