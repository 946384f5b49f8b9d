/*
 * Turns the main-category results for the VSECHNO_NEBO_NIC game into one CheckedDrawResult per
 * draw. Each result carries the amount and win status from the TicketWinCheck helpers and the
 * per-column hits taken from the first draw set.
 */
package app.wincheck

import app.bets.model.GameKind
import app.lottery.results.WeltaTorBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class AllOrNothingResults(
    override val results: List<GameResultsResponse>,
    original: Ticket,
    private val payload: ExternalWinsPayload?,
) : TicketWinCheck {

    override val ticket: Ticket = original

    private val game = GameKind.VSECHNO_NEBO_NIC

    /**
     * The custom getter rebuilds the list from results on every read, and a missing game entry
     * yields an empty list.
     */
    override val draws: List<CheckedDrawResult>
        get() {
            val items = findGameResults(GameCategory.MAIN, game)
            val draws = items?.draws.orEmpty()
            return draws.map {
                CheckedDrawResult(
                    game,
                    it.drawNumber,
                    it.drawDateTime,
                    getDrawAmount(it),
                    buildTips(it.drawSets),
                    winStatus = getWinStatus(it)
                )
            }
        }

    override val externalWinsPayload: ExternalWinsPayload?
        get() = payload

    /**
     * Only the first draw set is read. For each tip the column defaults to 1 when absent, and the
     * hits are the first inner list of matchingNumbers, or empty when there is none.
     */
    private fun buildTips(drawSets: List<DrawSetResponse>): List<WeltaTorBoardResult> {
        val mainTips = drawSets.firstOrNull()?.tips.orEmpty()

        return mainTips.map {
            val column = it.column ?: 1
            val mainHits = it.matchingNumbers.firstOrNull() ?: emptyList()

            WeltaTorBoardResult(column, mainHits)
        }
    }
}
