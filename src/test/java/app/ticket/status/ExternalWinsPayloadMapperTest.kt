/*
 * Tests ExternalWinsPayloadMapper, which is built from one Bet and gives either the whole bet's
 * payload (toPayload) or a payload at a given share amount (toPayloadWithDecimal). The bet's
 * status filter sets the result status: FINISHED_WIN gives WIN, IN_PROGRESS_WITH_WIN gives
 * IN_PROGRESS, and FINISHED_NO_WIN gives LOSS. Each draw becomes one draw result whose amount, win
 * types and win status come from that draw.
 */
package app.ticket.status

import app.bets.Bet
import app.bets.DrawWinResult
import app.bets.model.DrawState
import app.lottery.model.GameStatusFilter
import app.lottery.model.PrizeType
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.DrawWinStatus
import cz.garrimex.loterie.ticket.ResultStatus
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.WinType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDateTime

/** The win-check payload a bet's detail hands on: statuses, amounts and non-financial wins. */
class ExternalWinsPayloadMapperTest {

    private val firstDraw = LocalDateTime.of(2026, 3, 1, 20, 0)

    /**
     * Only the status, the total win and the draws change between tests; the ticket and the
     * remaining positional fields stay fixed.
     */
    private fun bet(status: GameStatusFilter, total: BigDecimal?, vararg draws: DrawWinResult) = Bet(
        status, Ticket(LotteryTag.SPORTKA), total, null, emptyList(), draws.toList(), false, BigDecimal.TEN
    )

    /**
     * A payable draw with no amount and a merchandise prize, set against an unknown-state draw
     * that does have an amount of 150.
     */
    private val merchandiseDraw = DrawWinResult("d1", null, null, DrawState.PAYABLE, listOf(PrizeType.MERCHANDISE), firstDraw)
    private val unknownDraw = DrawWinResult("d2", null, BigDecimal("150"), DrawState.UNKNOWN, emptyList<PrizeType>(), firstDraw.plusDays(3))

    @Test
    fun aBetMapsToThePayloadWithEachDrawAndItsNonFinancialWins() {
        val payload = ExternalWinsPayloadMapper(bet(GameStatusFilter.FINISHED_WIN, null, merchandiseDraw, unknownDraw)).toPayload()

        assertEquals(ResultStatus.WIN, payload.resultStatus)
        // The bet's null total passes into the payload as null.
        assertEquals(null, payload.totalWinAmountHl)
        assertTrue(payload.displayAddonWin)
        assertEquals(listOf("d1", "d2"), payload.drawResults.map { it.drawId })
        // A draw without an amount counts as zero; a merchandise prize is a non-financial win.
        assertEquals(BigDecimal.ZERO, payload.drawResults[0].winAmountHl)
        assertEquals(listOf(WinType.NFP), payload.drawResults[0].winTypes)
        assertEquals(DrawWinStatus.NORMAL, payload.drawResults[0].drawWinStatus)
        // A PAYABLE draw gives NORMAL status and an UNKNOWN draw gives UNKNOWN.
        assertEquals(DrawWinStatus.UNKNOWN, payload.drawResults[1].drawWinStatus)
        assertTrue("a non-financial win alone is a win", payload.isWinning())
    }

    @Test
    fun aSyndicateShareKeepsOnlyTheFirstDrawAtTheGivenAmount() {
        val inProgress = bet(GameStatusFilter.IN_PROGRESS_WITH_WIN, BigDecimal("900"), merchandiseDraw, unknownDraw)
        val payload = ExternalWinsPayloadMapper(inProgress).toPayloadWithDecimal(BigDecimal("45"))

        assertEquals(ResultStatus.IN_PROGRESS, payload.resultStatus)
        // The given 45 replaces the bet's own total of 900.
        assertEquals(BigDecimal("45"), payload.totalWinAmountHl)
        assertFalse(payload.displayAddonWin)
        // Only the first draw is kept; its missing amount becomes the given 45 and its merchandise
        // win is dropped.
        assertEquals(1, payload.drawResults.size)
        assertEquals(BigDecimal("45"), payload.drawResults[0].winAmountHl)
        assertEquals(emptyList<WinType>(), payload.drawResults[0].winTypes)

        // With no draws and no amount, the share payload has no draw results and is not a win.
        val noWinning = ExternalWinsPayloadMapper(bet(GameStatusFilter.FINISHED_NO_WIN, null)).toPayloadWithDecimal(null)
        assertEquals(ResultStatus.LOSS, noWinning.resultStatus)
        assertEquals(emptyList<Any>(), noWinning.drawResults)
        assertFalse(noWinning.isWinning())
    }
}
