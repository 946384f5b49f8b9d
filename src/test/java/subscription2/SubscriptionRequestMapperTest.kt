/*
 * Builds a SubscriptionRequestMapper on a WagerRequestMapper with empty lottery rules. It checks
 * the create request, made from a subscription detail plus the ticket, and the change request,
 * made from the ticket alone.
 */
package subscription2

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import app.board.items.SubscriptionNameItem
import app.subscriptions.SubscriptionDetail
import app.wager.convert.WagerRequestMapper
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import lottery.rules.TicketRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

/** The requests that create a subscription from the edited ticket and change its name or end. */
class SubscriptionRequestMapperTest {
    private val mapper = SubscriptionRequestMapper(WagerRequestMapper())
    private val rules = TicketRules(LotteryRule.EMPTY, null)

    /**
     * The detail carries the price 120 and a single name item, and its id is the ticket id as
     * text.
     */
    private fun detail(ticket: Ticket, name: String) =
        SubscriptionDetail(ticket.id.toString(), BigDecimal(120), listOf(SubscriptionNameItem(name, false, true)), ticket)

    @Test
    fun openEndedSubscriptionIsCreatedWithItsNameAndDefaultDraws() {
        // An end on the far-future date means "until cancelled".
        val ticket = Ticket(LotteryTag.EUROMILIONY, id = 7, subscriptionEndDrawDate = LocalDate.of(2099, 1, 1))

        // The 42 passed in becomes the request id, not the ticket's 7.
        val request = mapper.toCreateRequest(detail(ticket, "Moje"), rules, ticket, 42)

        assertEquals(42L, request.id)
        // So no end time is sent.
        assertNull(request.endTime)
        assertEquals("Moje", request.name)
        assertTrue(request.directDebit)
        assertEquals(GameKind.EUROMILIONY, request.template.gameName)
        // The detail's price of 120 becomes 120 as a long.
        assertEquals(120L, request.template.price)
        // Euromiliony without chosen draws plays the Tuesday and Saturday draws.
        assertEquals(listOf(DrawSlot.TUESDAY, DrawSlot.SATURDAY), request.template.drawNames)
    }

    @Test
    fun chosenEndDateEndsThatEveningInCreateAndChangeRequests() {
        val ticket = Ticket(LotteryTag.SPORTKA, id = 9, name = "Sobota", subscriptionEndDrawDate = LocalDate.of(2025, 6, 30))
        // A chosen end closes at 23:59:58 of that day, in both the create and the change request.
        val end = LocalDateTime.of(2025, 6, 30, 23, 59, 58)

        val create = mapper.toCreateRequest(detail(ticket, "Sobota"), rules, ticket, 1)
        assertEquals(end, create.endTime)
        // Other lotteries keep an empty draw list as it is.
        assertEquals(emptyList<DrawSlot>(), create.template.drawNames)

        // The change request takes its id and name straight from the ticket.
        val change = mapper.toChangeRequest(ticket)
        assertEquals(end, change.endTime)
        assertEquals(9L, change.id)
        assertEquals("Sobota", change.name)
    }
}
