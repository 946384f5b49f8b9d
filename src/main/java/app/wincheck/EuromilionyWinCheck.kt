/*
 * Builds one CheckedDrawResult per MAIN-category EUROMILIONY draw, with the EUROSANCE add-on draw
 * of the same time attached. Its own getDrawAmount prefers the ticket's external win data when
 * present and falls back to the inherited calculation otherwise, and boards are read from the
 * first draw set only.
 */
package app.wincheck

import app.bets.model.GameKind
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawResponse
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import app.lottery.results.EuromilionyBoardResult
import result.CheckedDrawResult
import java.math.BigDecimal

class EuromilionyWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?
) : TicketWinCheck {
    private val game = GameKind.EUROMILIONY

    /**
     * Recomputed on every read, so each access repeats the lookups and the amount sums.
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
                        addonBoardResult = findAddonDraw(draw.drawDateTime, GameKind.EUROSANCE),
                        winStatus = getWinStatus(draw)
                    )
                }
        }

    /**
     * With external wins present, the amount is the sum of winAmountHl over entries whose drawDate
     * equals this draw's drawDateTime exactly, e.g. entries of 100 and 50 at that time give 150,
     * and no matching entry gives zero.
     */
    override fun getDrawAmount(drawResponse: DrawResponse): BigDecimal {
        val wins = externalWinsPayload
        return if (wins != null) {
            wins.drawResults
                .filter { draw ->
                    draw.drawDate == drawResponse.drawDateTime
                }
                .map { draw ->
                    draw.winAmountHl
                }
                .fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) } ?: BigDecimal.ZERO
        } else {
            super.getDrawAmount(drawResponse)
        }
    }

    /**
     * A null column maps to board 1; the matching-number lists at index 0 and 1 fill primary and
     * secondary, each empty when absent.
     */
    private fun parseTips(drawSets: List<DrawSetResponse>): List<EuromilionyBoardResult> {
        return drawSets.firstOrNull()?.tips.orEmpty()
            .map { tip ->
                EuromilionyBoardResult(
                    boardIndex = tip.column ?: 1,
                    primaryMatchingNumbers = tip.matchingNumbers.getOrElse(0) { emptyList() },
                    secondaryMatchingNumbers = tip.matchingNumbers.getOrElse(1) { emptyList() }
                )
            }
    }
}
