/*
 * Builds per-draw results for SPORTKA, looking up main results under SPORTKA or SPORTKA_MH and the
 * add-on board under SANCE or SANCE_MH by draw time. Each ticket column is reported with hits from
 * two draw sets, numbered 0 and 1, whose tips buildMatchPairs pairs in order. buildTipEntry then
 * joins each tip's first matching-number list with its set's special number, which find5Plus1Win
 * keeps only for a tip that won 5+1.
 */
package app.wincheck

import app.bets.model.GameKind
import app.lottery.results.SportkaBoardMatchingNumbers
import app.lottery.results.SportkaBoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import cz.garrimex.loterie.wincheck.api.model.response.TipResponse
import result.CheckedDrawResult

class SportkaResults(
    override val results: List<GameResultsResponse>,
    original: Ticket,
    private val payload: ExternalWinsPayload?
) : TicketWinCheck {

    companion object {}

    override val ticket: Ticket = original

    private val game = GameKind.SPORTKA

    override val draws: List<CheckedDrawResult>
        get() {
            val sportkaResults = findGameResults(GameCategory.MAIN, GameKind.SPORTKA, GameKind.SPORTKA_MH)
            var draws = sportkaResults?.draws.orEmpty()

            return draws.map {
                val tips = buildMatchPairs(it.drawSets)

                CheckedDrawResult(
                    game,
                    it.drawNumber,
                    it.drawDateTime,
                    getDrawAmount(it),
                    tips,
                    addonBoardResult = findAddonDraw(it.drawDateTime, GameKind.SANCE, GameKind.SANCE_MH),
                    winStatus = getWinStatus(it)
                )
            }
        }

    override val externalWinsPayload: ExternalWinsPayload?
        get() = payload

    private fun buildTipEntry(tip: TipResponse, bonus: Int): SportkaBoardMatchingNumbers {
        val matchedNumbers = tip.firstBoardMatches()
        val matchedBonus = find5Plus1Win(tip, bonus)

        return SportkaBoardMatchingNumbers(
            matchedNumbers,
            matchedBonus
        )
    }

    // The bonus number is only reported when the tip won the second division ("5+1").
    private fun find5Plus1Win(tip: TipResponse, bonusNumber: Int): Int? {
        val prizes = tip.prizes

        // Both the division number and its name must match, so a division 2 prize under another
        // name does not report the bonus.
        val hasWin = prizes.any {
            it.divisionNumber == 2 && it.divisionName == "5+1"
        }

        return if (hasWin) bonusNumber else null
    }

    private fun buildMatchPairs(drawSets: List<DrawSetResponse>): List<SportkaBoardResult> {
        val firstDraw = drawSets.findDrawSetTips(0) ?: emptyList()
        val secondDraw = drawSets.findDrawSetTips(1) ?: emptyList()

        val bonus1 = drawSets.findDrawSetCount(0)
        val bonus2 = drawSets.findDrawSetCount(1)

        // Zipping keeps only as many boards as the shorter tip list, so a missing set 1 yields no
        // boards at all. Tips are paired by order, and the column is read from the set 0 tip only.
        return firstDraw.asSequence()
            .zip(secondDraw.asSequence())
            .map { (tipA, tipB) ->
                val column = tipA.column ?: 1
                val firstSet = buildTipEntry(tipA, bonus1)
                val secondSet = buildTipEntry(tipB, bonus2)

                SportkaBoardResult(column, firstSet, secondSet)
            }
            .toList()
    }

    /**
     * Falls back to 0 when the set is absent or has no special number, so a 5+1 win in such a set
     * reports 0 as the bonus.
     */
    private fun List<DrawSetResponse>.findDrawSetCount(number: Int): Int =
        this.firstOrNull { drawSet -> drawSet.drawSetNumber == number }?.specialNumber ?: 0

    private fun List<DrawSetResponse>.findDrawSetTips(number: Int): List<TipResponse>? =
        this.firstOrNull { drawSet -> drawSet.drawSetNumber == number }?.tips

    /**
     * Takes the first inner list of matchingNumbers, and an empty outer list gives no hits.
     */
    private fun TipResponse.firstBoardMatches(): List<Int> =
        this.matchingNumbers.takeIf { it.size > 0 }?.get(0) ?: emptyList()
}
