/*
 * Defines the contract every per-lottery win checker fulfils, plus default methods that forward to
 * the companion WinCheckUtils. The helpers take the checker as an explicit argument, so
 * implementations can call them from their own overrides. Implementors supply the ticket, the
 * service results, the optional external payload and the per-draw results. The helpers read the
 * service results and the payload back through the checker. When a payload exists, it replaces
 * service prizes for the draw amount and decides the draw status, while addon draws are always
 * matched by exact draw date-time.
 */
package app.wincheck

import app.bets.model.GameKind
import app.defaults.round
import app.lottery.results.AddonBoardResult
import app.prize.GameCategory
import app.bonus.BonusInfo
import cz.garrimex.loterie.ticket.DrawWinStatus
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawResponse
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import cz.garrimex.loterie.wincheck.api.model.response.PrizeResponse
import cz.garrimex.loterie.wincheck.api.model.response.TipResponse
import result.CheckedDrawResult
import java.math.BigDecimal
import java.time.LocalDateTime

interface TicketWinCheck {
    val ticket: Ticket
    val draws: List<CheckedDrawResult>

    fun pickIfMarked(list: List<List<Any?>>, index: Int, column: Int): Int? =
        WinCheckUtils.pickIfNonEmpty(this, list, index, column)
    fun getTotalPrize(drawResponse: DrawResponse): BigDecimal = WinCheckUtils.sumPrizes(this, drawResponse)
    fun findGameResults(gameType: GameCategory, vararg gameNames: GameKind): GameResultsResponse? =
        WinCheckUtils.findMatchingGameResults(this, gameType, *gameNames)
    fun getDrawAmount(drawResponse: DrawResponse): BigDecimal = WinCheckUtils.drawWinAmount(this, drawResponse)
    fun getWinStatus(drawResponse: DrawResponse): DrawWinStatus = WinCheckUtils.getDrawWinStatus(this, drawResponse)
    fun findAddonDraw(drawDateTime: LocalDateTime, vararg gameNames: GameKind): AddonBoardResult? =
        WinCheckUtils.createAddonDrawInfo(this, drawDateTime, *gameNames)

    val externalWinsPayload: ExternalWinsPayload?

    val results: List<GameResultsResponse>

    companion object WinCheckUtils {
        // A non-null payload takes over completely: its entries whose drawId equals the draw
        // number as text have their winAmountHl summed without rounding. For example, entries of
        // 10 and 5 for draw 42 give 15. A payload with no entry for the draw gives zero, not the
        // service amount.
        fun drawWinAmount(winCheck: TicketWinCheck, drawResponse: DrawResponse): BigDecimal {
            if (winCheck.externalWinsPayload != null) {
                return winCheck.externalWinsPayload?.drawResults?.filter {
                    it.drawId == drawResponse.drawNumber.toString()
                }?.map { it.winAmountHl }?.fold(BigDecimal.ZERO) { acc: BigDecimal, curr: BigDecimal ->
                    acc.add(curr)
                } ?: BigDecimal.ZERO
            }
            // Draws are matched on date-time alone, across every result set in results. Each
            // matching draw adds all prizes of all its tips in all its draw sets.
            val expr = winCheck.results
                .asSequence()
                .flatMap { drawListOf(it) }
                .filter { sameDraw(drawResponse, it) }
                .flatMap { drawsOf(it) }
                .flatMap { tipsOf(it) }
                .flatMap { prizesOf(it) }
                .map { prizeAmount(it) }
            var sum = BigDecimal.ZERO
            for (v in expr) {
                sum = sum.add(v)
            }
            // Only this service-prize branch is rounded, with the round extension from
            // app.defaults. The payload branch returns its sum as-is.
            return sum.round()
        }

        private fun sameDraw(response: DrawResponse, it: DrawResponse): Boolean {
            return it.drawDateTime == response.drawDateTime
        }

        private fun drawsOf(it: DrawResponse): Iterable<DrawSetResponse> {
            return it.drawSets
        }

        private fun tipsOf(it: DrawSetResponse): Iterable<TipResponse> {
            return it.tips
        }

        private fun prizesOf(it: TipResponse): Iterable<PrizeResponse> {
            return it.prizes
        }

        private fun prizeAmount(it: PrizeResponse): BigDecimal {
            return it.amount
        }

        private fun drawListOf(it: GameResultsResponse): Iterable<DrawResponse> {
            return it.draws ?: emptyList()
        }

        // Returns null when no ADDON draw has exactly the given date-time.
        fun createAddonDrawInfo(
            winCheck: TicketWinCheck,
            drawDateTime: LocalDateTime,
            vararg gameNames: GameKind
        ): AddonBoardResult? {
            val addonDraws = winCheck.findGameResults(GameCategory.ADDON, *gameNames)?.draws ?: emptyList()
            val addonDraw = addonDraws.find { d -> d.drawDateTime == drawDateTime }
            // This runs before the null check, so calling with no game names throws
            // NoSuchElementException even when no draw exists. The first name labels the result
            // and picks the bonus.
            val gameName = gameNames.first()

            if (addonDraw != null) {
                val matches = addonDraw.drawSets.firstOrNull()?.tips?.firstOrNull()?.matchingNumbers ?: listOf()
                val marks = winCheck.ticket.addonLottery?.board?.numbers ?: listOf()
                // A ticket number is kept when the first tip's matched-number list at the same
                // index is non-empty. For example, marks [3, 7, 1] with matches [[3], [], [1]]
                // give [3, 1].
                val marked = marks.mapIndexedNotNull { i, n ->
                    winCheck.pickIfMarked(matches, i, n)
                }
                val amt = winCheck.getTotalPrize(addonDraw)
                val bi = resolveSpecialPrize(winCheck, gameName, addonDraw)
                return AddonBoardResult(gameName, marked, amt, bi)
            }
            return null
        }

        // The prizes of every tip in every draw set are summed without rounding, and no draw sets
        // or no prizes give zero.
        fun sumPrizes(winCheck: TicketWinCheck, addonDraw: DrawResponse): BigDecimal {
            return addonDraw.drawSets.fold(BigDecimal.valueOf(0L)) { x, y ->
                val drawSum = y.tips.fold(BigDecimal.valueOf(0L)) { a, b ->
                    val winSum = b.prizes.fold(BigDecimal.valueOf(0L)) { c, d ->
                        c.add(d.amount)
                    }
                    a.add(winSum)
                }
                x.add(drawSum)
            }
        }

        fun findMatchingGameResults(winCheck: TicketWinCheck, gameType: GameCategory, vararg gameNames: GameKind): GameResultsResponse? {
            // The first result whose category matches and whose name is in gameNames wins, so the
            // order of results decides between duplicates.
            return winCheck.results.find { it.gameType == gameType && gameNames.toList().contains(it.gameName) }
        }

        fun getDrawWinStatus(winCheck: TicketWinCheck, drawResponse: DrawResponse): DrawWinStatus {
            // This uses the first payload entry with this draw number, and falls back to NORMAL
            // when the payload, its draw results or a matching entry are missing.
            return winCheck.externalWinsPayload?.drawResults?.find { it.drawId == drawResponse.drawNumber.toString() }?.drawWinStatus
                ?: DrawWinStatus.NORMAL
        }

        private fun resolveSpecialPrize(winCheck: TicketWinCheck, gameName: GameKind, response: DrawResponse): BonusInfo? {
            // Only the first prize of the first tip of the first draw set is inspected.
            return response.drawSets.firstOrNull()?.tips?.firstOrNull()?.prizes?.firstOrNull()?.let {
                // Division 7 gives a bonus only for EXTRA6 or SANCE. Other games or divisions, or
                // no prize at all, give null.
                if (it.divisionNumber == 7) {
                    when (gameName) {
                        GameKind.EXTRA6 -> {
                            BonusInfo.Extra6
                        }
                        GameKind.SANCE -> {
                            BonusInfo.Sance
                        }
                        else -> null
                    }
                } else null
            }
        }

        // The returned number is num itself, and the entry's contents are never compared with it.
        fun pickIfNonEmpty(winCheck: TicketWinCheck, list: List<List<Any?>>, idx: Int, num: Int): Int? {
            // An idx outside list gives null. Only whether that entry is empty
            // matters.
            return if (list.getOrNull(idx)?.isNotEmpty() == true) num else null
        }
    }
}
