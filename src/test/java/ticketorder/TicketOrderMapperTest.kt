/*
 * Checks that TicketOrderMapper turns a Ticket into a single order product carrying the price
 * passed in and the ticket's draws, kind, days and times. The kind follows a precedence: a
 * subscription end date gives a standing order, and an extra-draw slot gives SPORTKA_MH, whatever
 * the duration.
 */
package ticketorder

import app.bets.model.DrawSlot
import app.model.enums.DrawMode
import app.model.enums.DrawTime
import app.model.enums.Weekday
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TicketOrderMapperTest {

    private val mapper = TicketOrderMapper()

    @Test
    fun multiDrawTicketBecomesOneProductWithItsDaysTimesAndCallerPrice() {
        val ticket = Ticket(
            LotteryTag.SPORTKA,
            duration = 3,
            drawPattern = listOf(DrawSlot.WEDNESDAY, DrawSlot.NOON, DrawSlot.EVENING)
        )

        val product = mapper.mapTicket(ticket, BigDecimal("120.00"), null).products.single()

        assertEquals(BigDecimal("120.00"), product.price)
        assertEquals(3, product.draws)
        assertEquals(DrawMode.MULTI_DRAW, product.ticketKind)
        assertEquals(listOf(Weekday.WEDNESDAY), product.drawDays)
        // The pattern is split by kind: WEDNESDAY goes to the days, while NOON and EVENING become
        // AFT and EVN in the times.
        assertEquals(listOf(DrawTime.AFT, DrawTime.EVN), product.drawTimes)
        assertNull(product.addonGame)
    }

    @Test
    fun standingOrderAndExtraDrawWinOverDuration() {
        // Both tickets last 5 draws and hold only EXTRA_DRAW. Only the first has a subscription
        // end date, which wins over the extra draw.
        val standing = Ticket(LotteryTag.SPORTKA, duration = 5, subscriptionEndDrawDate = LocalDate.of(2030, 1, 1),
            drawPattern = listOf(DrawSlot.EXTRA_DRAW))
        val extra = Ticket(LotteryTag.SPORTKA, duration = 5, drawPattern = listOf(DrawSlot.EXTRA_DRAW))

        assertEquals(DrawMode.STANDING_ORDER, mapper.mapTicket(standing, BigDecimal.ONE, null).products.single().ticketKind)
        assertEquals(DrawMode.SPORTKA_MH, mapper.mapTicket(extra, BigDecimal.ONE, null).products.single().ticketKind)
    }
}
