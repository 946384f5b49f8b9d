/*
 * Checks WagerRequestMapper.toWagerRequest, which turns a Ticket, a total price and TicketRules
 * into the request the bet submission sends. The first test follows a full ticket with an add-on
 * through game kind, price, duration, draw names, board selections and the add-on's own request.
 * The second covers the fields that stay null: an extra-draw pattern, a ticket without boards or
 * add-on, and a lottery whose draw names are not sent. Both tests share one mapper and one rules
 * pair.
 */
package app.wager.convert

import addon.board.AddonBoard
import app.bet.category.SportkaBoard
import app.bets.model.AddonLottery
import app.bets.model.DrawSlot
import app.bets.model.GameKind
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import lottery.rules.TicketRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/** The wager request that the bet submission sends for a ticket. */
class WagerRequestMapperTest {
    /**
     * Shared by every call: only the first rule gets a base price of 20, and the second is
     * LotteryRule.EMPTY unchanged.
     */
    private val rules = TicketRules(LotteryRule.EMPTY.copy(basePrice = BigDecimal(20)), LotteryRule.EMPTY)
    private val mapper = WagerRequestMapper()

    @Test
    fun ticketWithAddonSendsGamesPriceBoardsAndDrawPattern() {
        val ticket = Ticket(
            LotteryTag.SPORTKA,
            boards = mutableListOf(SportkaBoard(numbers = listOf(1, 2, 3, 4, 5, 6))),
            duration = 2,
            drawPattern = listOf(DrawSlot.WEDNESDAY, DrawSlot.SUNDAY),
            addonLottery = AddonLottery(LotteryTag.SANCE, AddonBoard(isGenerated = true, numbers = listOf(4, 0, 7)), false),
        )
        // The price 120.00 comes back as 120L, so the request carries the whole amount as a Long.
        val request = mapper.toWagerRequest(ticket, BigDecimal("120.00"), rules)

        assertEquals(GameKind.SPORTKA, request.gameName)
        assertEquals(120L, request.price)
        assertEquals(2, request.duration)
        assertEquals(listOf(DrawSlot.WEDNESDAY, DrawSlot.SUNDAY), request.drawNames)
        // Board numbers go out as strings, one per selected number, in the board's order.
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), request.boards!!.single().primarySelections)
        // This ticket has no prize booster, so multiplier stays null; the KASICKA case below sends
        // a booster of 3 as the multiplier.
        assertNull(request.multiplier)
        val addon = request.addonWagerRequests!!.single()
        assertEquals(GameKind.SANCE, addon.gameName)
        // addonPlayed is false, as the AddonLottery's third argument, and the add-on digits, 0
        // included, go out as strings in order.
        assertFalse(addon.addonPlayed)
        assertEquals(listOf("4", "0", "7"), addon.boards.single().primarySelections)
    }

    @Test
    fun drawPatternOnlyForLotteriesWithNamedDrawsAndNeverWithExtraDraw() {
        val extraDraw = mapper.toWagerRequest(Ticket(LotteryTag.SPORTKA, drawPattern = listOf(DrawSlot.EXTRA_DRAW)), BigDecimal.TEN, rules)
        // An EXTRA_DRAW slot turns the game kind from SPORTKA into SPORTKA_MH, and no draw names
        // are sent with it.
        assertEquals(GameKind.SPORTKA_MH, extraDraw.gameName)
        assertNull(extraDraw.drawNames)
        // A ticket without boards sends none, not an empty list.
        assertNull(extraDraw.boards)
        assertNull(extraDraw.addonWagerRequests)

        val kasicka = mapper.toWagerRequest(Ticket(LotteryTag.KASICKA, drawPattern = listOf(DrawSlot.NOON), prizeBooster = 3), BigDecimal.TEN, rules)
        assertEquals(listOf(DrawSlot.NOON), kasicka.drawNames)
        assertEquals(3, kasicka.multiplier)
        // KENO with the same NOON pattern sends no draw names, unlike KASICKA.
        assertNull(mapper.toWagerRequest(Ticket(LotteryTag.KENO, drawPattern = listOf(DrawSlot.NOON)), BigDecimal.TEN, rules).drawNames)
    }
}
