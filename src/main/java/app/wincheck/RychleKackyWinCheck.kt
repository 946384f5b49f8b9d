/*
 * Builds one CheckedDrawResult per Rychly Kacky draw for a single ticket from the win-check
 * service results. The draws getter selects the MAIN result set for RYCHLE_KACKY and maps each
 * draw to its amount, board results and win status. Each board keeps only its column and the first
 * list of matched numbers, without any game-specific subgame. Amounts and statuses go through the
 * companion helpers, so an external payload, when present, overrides service prizes.
 */
package app.wincheck

import app.bets.model.GameKind
import app.lottery.results.RychleKackyBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.DrawWinStatus
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawResponse
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult
import java.math.BigDecimal

class RychleKackyWinCheck(
    override val results: List<GameResultsResponse>,
    original: Ticket,
    private val payload: ExternalWinsPayload?,
) : TicketWinCheck {
    override val ticket = original
    /**
     * This fixed game kind selects the result set and tags each result.
     */
    private val game: GameKind = GameKind.RYCHLE_KACKY

    override val externalWinsPayload: ExternalWinsPayload? get() = payload
    override fun pickIfMarked(list: List<List<Any?>>, index: Int, num: Int): Int? {
        return TicketWinCheck.WinCheckUtils.pickIfNonEmpty(this, list, index, num)
    }

    override fun getTotalPrize(drawResponse: DrawResponse): BigDecimal {
        return TicketWinCheck.WinCheckUtils.sumPrizes(this, drawResponse)
    }

    override fun findGameResults(gameType: GameCategory, vararg gameNames: GameKind): GameResultsResponse? {
        return TicketWinCheck.WinCheckUtils.findMatchingGameResults(this, gameType, *gameNames)
    }

    /**
     * The list is rebuilt on every read, and it is empty when no result set matches or its draws
     * are null.
     */
    override val draws: List<CheckedDrawResult> get() {
        val rychleKackyResults = findGameResults(GameCategory.MAIN, game)
        return rychleKackyResults?.draws?.map { d ->
            CheckedDrawResult(
                game,
                d.drawNumber,
                d.drawDateTime,
                getWinAmount(d),
                buildTipGames(d.drawSets),
                winStatus = getDrawWinStatus(d),
            )
        } ?: emptyList()
    }

    /**
     * Only the first draw set is read. A tip without a column number is treated as column 1, and a
     * tip with no matched-number lists gets an empty list instead of failing.
     */
    private fun buildTipGames(list: List<DrawSetResponse>): List<RychleKackyBoardResult> = list.firstOrNull()?.tips?.map { t ->
        RychleKackyBoardResult(
            t.column ?: 1,
            t.matchingNumbers.getOrElse(0) { emptyList() },
        )
    } ?: emptyList()

    fun getWinAmount(tipResponse: DrawResponse): BigDecimal {
        return TicketWinCheck.WinCheckUtils.drawWinAmount(this, tipResponse)
    }

    fun getDrawWinStatus(tipResponse: DrawResponse): DrawWinStatus {
        return TicketWinCheck.WinCheckUtils.getDrawWinStatus(this, tipResponse)
    }
}
