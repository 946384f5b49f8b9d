/*
 * Builds per-draw results for the STASTNYCH_10 game from the main-category results, attaching the
 * draw index and the SANCE_MILION add-on draw found by draw time. Hits for each column come from
 * draw set 0, while draw set 2 supplies an optional king number through findMatchedBonus.
 */
package app.wincheck

import app.bets.model.GameKind
import app.lottery.results.Stastnych10BoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class Lucky10Results(
    override val results: List<GameResultsResponse>,
    original: Ticket,
    private val payload: ExternalWinsPayload?,
) : TicketWinCheck {

    override val ticket: Ticket = original

    private val game = GameKind.STASTNYCH_10

    override val draws: List<CheckedDrawResult>
        get() {
            val items = findGameResults(GameCategory.MAIN, GameKind.STASTNYCH_10)
            val draws = items?.draws.orEmpty()
            return draws.map {
                val tips = buildTips(it.drawSets)

                CheckedDrawResult(
                    game,
                    it.drawNumber,
                    it.drawDateTime,
                    getDrawAmount(it),
                    tips,
                    findAddonDraw(it.drawDateTime, GameKind.SANCE_MILION),
                    drawIndex = it.drawIndex,
                    winStatus = getWinStatus(it)
                )
            }
        }

    override val externalWinsPayload: ExternalWinsPayload?
        get() = payload

    /**
     * Both draw sets are found by drawSetNumber, not by position. Without set 0 no boards are
     * produced, and without set 2 every board's bonus is null.
     */
    private fun buildTips(drawSets: List<DrawSetResponse>): List<Stastnych10BoardResult> {
        val luckyStars = drawSets.firstOrNull { it.drawSetNumber == 2 }
        val main = drawSets.firstOrNull { it.drawSetNumber == 0 }

        return main?.tips.orEmpty().map {
            val column = it.column ?: 1
            val mainHits = it.matchingNumbers.firstOrNull() ?: emptyList()
            // The raw column is passed rather than the defaulted one, so a tip with no column
            // matches only a bonus tip that also has no column.
            val bonus = findMatchedBonus(luckyStars, it.column)

            Stastnych10BoardResult(column, mainHits, bonus)
        }
    }

    // The king number counts only if the bonus draw set has a tip for the same column.
    private fun findMatchedBonus(luckyStars: DrawSetResponse?, column: Int?): Int? {
        if (luckyStars == null) return null

        val bonusHit = luckyStars.tips.firstOrNull { tip -> column == tip.column }
        // Returns null when the set has no king number, even if a tip for the column exists. For
        // example, column 3 with bonus tips for columns 1 and 3 and king number 7 gives 7, while
        // column 2 gives null.
        val bonusNumber = luckyStars.kingNumber ?: return null

        return if (bonusHit != null) {
            bonusNumber
        } else {
            null
        }
    }
}
