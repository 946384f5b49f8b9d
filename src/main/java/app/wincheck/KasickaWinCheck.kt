/*
 * Turns the main-category results for KASICKA into one CheckedDrawResult per draw. The
 * TicketWinCheck helpers do the work: findGameResults picks the result set, and getDrawAmount and
 * getWinStatus give each draw's amount and status. The draws getter rebuilds the list on every
 * read, and a missing result set gives an empty list.
 */
package app.wincheck

import app.bets.model.GameKind
import app.garnolin.model2.PrizeTier
import app.lottery.results.KasickaBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import lottery.LotteryTagMapper
import result.CheckedDrawResult

class KasickaWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?,
) : TicketWinCheck {
    private val game = GameKind.KASICKA
    override val draws: List<CheckedDrawResult>
        get() = findGameResults(GameCategory.MAIN, game)?.draws
            .orEmpty()
            .map {
                CheckedDrawResult(
                    game = game,
                    wonAmount = getDrawAmount(it),
                    drawIdentifier = it.drawNumber,
                    drawDateTime = it.drawDateTime,
                    board = buildTips(it.drawSets),
                    winStatus = getWinStatus(it),
                    drawIndex = it.drawIndex,
                )
            }

    private fun buildTips(drawSets: List<DrawSetResponse>): List<KasickaBoardResult> {
        // Only the first draw set is read, and each of its tips becomes one board; no draw sets
        // means no boards.
        return drawSets.firstOrNull()?.tips.orEmpty().map {
            // A column type that LotteryTagMapper cannot map falls back to PrizeTier.FOR3. Only
            // the first matchingNumbers entry is kept, or an empty list when there is none.
            KasickaBoardResult(
                boardType = LotteryTagMapper.prizeTierFor(columnType = it.columnType, LotteryTag.KASICKA) ?: PrizeTier.FOR3,
                matchingNumbers = it.matchingNumbers.firstOrNull().orEmpty(),
            )
        }
    }
}
