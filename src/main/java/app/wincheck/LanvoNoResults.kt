/*
 * Builds per-draw results for the STASTNE_DATUM game from the main-category results, pairing each
 * tip of the first draw set with the ticket's LanvoNoBoard at the same position. The draws getter
 * drives the flow: for each draw it takes amount and win status from the TicketWinCheck helpers
 * and calls buildTips, which hands the number matching to buildTipNumbers.
 */
package app.wincheck

import app.bet.category.LanvoNoBoard
import app.bets.model.GameKind
import app.lottery.results.StastneDatumBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class LanvoNoResults(
    override val results: List<GameResultsResponse>,
    original: Ticket,
    private val payload: ExternalWinsPayload?,
) : TicketWinCheck {

    override val ticket: Ticket = original

    private val game = GameKind.STASTNE_DATUM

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

    private fun buildTips(drawSets: List<DrawSetResponse>): List<StastneDatumBoardResult> {
        val tips = drawSets.firstOrNull()?.tips.orEmpty()

        // Tips are matched to ticket boards by list position, not by column. With two
        // LanvoNoBoards and three tips, the third tip finds no board and gets an empty hit list,
        // while its board number still comes from its column (default 1).
        return tips.mapIndexed { board, tip ->
            val boardNumber = tip.column ?: 1
            val hits = buildTipNumbers(board, tip.matchingNumbers)

            StastneDatumBoardResult(
                boardNumber,
                hits
            )
        }
    }

    // Matches the numbers bet on the ticket's board at the given index against the draw.
    private fun buildTipNumbers(index: Int, matchedList: List<List<Int>>): List<Int> {
        val lanvoNoBets = ticket.boards.filterIsInstance<LanvoNoBoard>().map { it.numbers }
        val board = if (index in lanvoNoBets.indices) lanvoNoBets[index] else emptyList()

        // Each bet number keeps its position on the board, and numbers for which pickIfMarked
        // returns null are dropped.
        return board
            .mapIndexedNotNull { position, number -> pickIfMarked(matchedList, position, number) }
    }
}
