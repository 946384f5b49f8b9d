/*
 * Turns the win-check service's results into one CheckedDrawResult per Rychla 6 draw for a single
 * ticket. The draws getter finds the MAIN result set for RYCHLA_6. For each of its draws, it
 * combines the win amount, the win status and the board results built from that draw's tips.
 * Amounts and statuses come from the shared helpers in TicketWinCheck's companion, which use the
 * external payload instead of service prizes whenever one was given. Each tip's column type is
 * mapped to a prize tier and then to a game, and that game decides which kind of subgame is
 * attached to the board.
 */
package app.wincheck

import app.bets.model.GameKind
import app.bets.model.BoardRules
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.ListPrizeInfo
import app.draw.subgame.SmallHighSubGame
import app.draw.subgame.SubGame
import app.lottery.results.Rychla6BoardResult
import app.prize.GameCategory
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.DrawWinStatus
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.DrawResponse
import cz.garrimex.loterie.wincheck.api.model.response.DrawSetResponse
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult
import java.math.BigDecimal
import lottery.LotteryTagMapper

class Rychla6WinCheck(
    override val results: List<GameResultsResponse>,
    original: Ticket,
    private val payload: ExternalWinsPayload?,
) : TicketWinCheck {
    override val ticket = original
    /**
     * The same game kind both selects the result set and tags every CheckedDrawResult built from
     * it.
     */
    private val game: GameKind = GameKind.RYCHLA_6

    override val externalWinsPayload: ExternalWinsPayload? get() = payload
    /**
     * These overrides call the same companion helpers as the interface defaults, so their
     * behaviour matches the defaults.
     */
    override fun pickIfMarked(list: List<List<Any?>>, index: Int, num: Int): Int? {
        return TicketWinCheck.WinCheckUtils.pickIfNonEmpty(this,list, index, num)
    }

    override fun getTotalPrize(drawResponse: DrawResponse): BigDecimal {
        return TicketWinCheck.WinCheckUtils.sumPrizes(this,drawResponse)
    }

    override fun findGameResults(gameType: GameCategory, vararg gameNames: GameKind): GameResultsResponse? {
        return TicketWinCheck.WinCheckUtils.findMatchingGameResults(this,gameType, *gameNames)
    }

    /**
     * This is recomputed on every read. If no MAIN result set matches, or it has null draws, the
     * list is empty.
     */
    override val draws: List<CheckedDrawResult> get() {
        val rychla6Results = findGameResults(GameCategory.MAIN, game)
        return rychla6Results?.draws?.map { d ->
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
     * Only the first draw set's tips become boards, and any later sets are ignored. If the column
     * type maps to no tier, or the tier to no game, requireNotNull throws IllegalArgumentException
     * and the whole draws list fails.
     */
    private fun buildTipGames(list: List<DrawSetResponse>): List<Rychla6BoardResult> = list.firstOrNull()?.tips?.map { t ->
        val g = requireNotNull(LotteryTagMapper.gameByTier[requireNotNull(LotteryTagMapper.prizeTierFor(t.columnType, LotteryTag.RYCHLA_6))])
        // An empty matchingNumbers or an empty first list gives a board with no
        // subgame.
        val sg: SubGame? = t.matchingNumbers.firstOrNull()?.takeIf { it.isNotEmpty() }?.let {
            // MAIN keeps the full list of matched numbers. EVEN_ODD and SMALL_HIGH look up only
            // the first matched value in a BoardRules map, and !! throws if that value has no
            // entry. Any other game gets a board without a subgame.
            when (g) {
                R6Game.MAIN -> {
                    ListPrizeInfo(it)
                }
                R6Game.EVEN_ODD -> {
                    EvenOddSubGame(BoardRules.oddEvenMap[it.first()]!!)
                }
                R6Game.SMALL_HIGH -> {
                    SmallHighSubGame(BoardRules.highLowMap[it.first()]!!)
                }
                else -> null
            }
        }
        Rychla6BoardResult(g, sg)
    } ?: emptyList()

    /**
     * With a payload, this sums the payload's amounts for this draw number. Without one, it sums
     * the service prizes of draws at the same date-time.
     */
    fun getWinAmount(tipResponse: DrawResponse): BigDecimal {
        return TicketWinCheck.WinCheckUtils.drawWinAmount(this, tipResponse)
    }

    /**
     * The status is NORMAL unless the payload lists a status for this draw number.
     */
    fun getDrawWinStatus(tipResponse: DrawResponse): DrawWinStatus {
        return TicketWinCheck.WinCheckUtils.getDrawWinStatus(this, tipResponse)
    }
}
