/*
 * Turns the MAIN-category EUROJACKPOT results found among results into one CheckedDrawResult per
 * draw, pairing each with the EXTRA6 add-on draw of the same time. Amount and win status come from
 * the inherited getDrawAmount and getWinStatus, while parseTips reads the boards from the draw's
 * first draw set.
 */
package app.wincheck

import app.bets.model.GameKind
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import app.lottery.results.EurojackpotBoardResult
import result.CheckedDrawResult

class EuroJackpotWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?
) : TicketWinCheck {
    private val game = GameKind.EUROJACKPOT

    /**
     * A custom getter, so the list is rebuilt on every read; when no game results are found the
     * list is empty.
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
                        addonBoardResult = findAddonDraw(draw.drawDateTime, GameKind.EXTRA6),
                        winStatus = getWinStatus(draw)
                    )
                }
        }

    /**
     * Only the first draw set is read; a tip with a null column becomes board 1, and a tip with
     * only one matching-number list gets an empty secondary list.
     */
    private fun parseTips(drawSets: List<DrawSetResponse>): List<EurojackpotBoardResult> {
        return drawSets.firstOrNull()?.tips.orEmpty()
            .map { tip ->
                EurojackpotBoardResult(
                    boardIndex = tip.column ?: 1,
                    primaryMatchingNumbers = tip.matchingNumbers.getOrElse(0) { emptyList() },
                    secondaryMatchingNumbers = tip.matchingNumbers.getOrElse(1) { emptyList() }
                )
            }
    }
}
