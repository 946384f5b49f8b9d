package app.wincheck

import app.bet.category.BetCategory
import app.bets.model.GameKind
import wincheck.result.WincheckRequestFactory
import app.lottery.results.LannoriaBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class LannoriaWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?,
) : TicketWinCheck {
    private val game = GameKind.LANNORIA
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

    // The first entry holds the main numbers; each following entry belongs to one category in order.
    private fun buildMarkedBoards(matchingNumbers: List<List<Int>>): List<BetCategory> {
        // Skips the main-number entry; an empty list gives no categories.
        val categoryNumbers = matchingNumbers.drop(1)
        // Pairs categories with entries by position and keeps those with numbers, e.g. [[3], [],
        // [5]] with two categories keeps only the second. A missing entry counts as no hits.
        return WincheckRequestFactory.patterns.mapIndexedNotNull { index, category ->
            category.takeUnless { categoryNumbers.getOrNull(index).isNullOrEmpty() }
        }
    }

    private fun buildTips(drawSets: List<DrawSetResponse>): List<LannoriaBoardResult> {
        // Only the first draw set is read. A tip without a column counts as board 1.
        return drawSets.firstOrNull()?.tips.orEmpty().map {
            LannoriaBoardResult(
                boardIndex = it.column ?: 1,
                matchingSums = it.matchingNumbers.firstOrNull().orEmpty(),
                matchingFigures = buildMarkedBoards(it.matchingNumbers)
            )
        }
    }
}
