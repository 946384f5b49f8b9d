/*
 * Implements TicketActions with only its two LiveData fields, so postTicketAction runs the
 * interface's own code. The test then reads the tracked data back through SubscriptionEvent and
 * checks how the subscription's end shows in the event extras.
 */
package subscription2

import analytics.events.SubscriptionEvent
import androidx.lifecycle.MutableLiveData
import app.analytics.events.SubscriptionTrackedData
import app.common.event.Event
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.time.LocalDate

/**
 * A subscription action on the my-subscriptions screen is tracked with how the subscription ends
 * (TicketActions.postTicketAction -> createSubscriptionEnd -> SubscriptionEvent).
 */
@RunWith(RobolectricTestRunner::class)
class TicketActionsTrackingTest {
    private val actions = object : TicketActions {
        override val navigationEvents = MutableLiveData<Event<TicketAndFlow>>()
        override val actionEvents = MutableLiveData<Event<SubscriptionTrackedData>>()
    }

    /**
     * Posts a "restore" action for the ticket at a price of 120 and consumes the event, so each
     * call reads only its own event; a missing event fails on !!.
     */
    private fun trackedExtras(ticket: Ticket): Map<String, String> {
        actions.postTicketAction(ticket, BigDecimal.valueOf(120), "restore")
        val data = actions.actionEvents.value!!.getContentIfNotHandled()!!
        assertEquals("restore", SubscriptionEvent(data).action())
        // The extras map keys "1" and "2" to strings, and the end goes under "2".
        return SubscriptionEvent(data).extras()
    }

    @Test
    fun subscriptionEndIsTrackedAsUnlimitedOrItsDate() {
        val openEnded = Ticket(LotteryTag.SPORTKA, id = 1, subscriptionEndDrawDate = LocalDate.of(2099, 1, 1))
        // An end on 1 January 2099 is tracked as "infinity".
        assertEquals(mapOf("1" to "standingOrder", "2" to "infinity"), trackedExtras(openEnded))

        val ending = Ticket(LotteryTag.EUROJACKPOT, id = 2, subscriptionEndDrawDate = LocalDate.of(2026, 3, 7))
        // A real end date is written as day.month.year with leading zeros.
        assertEquals("07.03.2026", trackedExtras(ending)["2"])

        // An ended subscription carries no end in its tracking.
        val ended = ending.copy(isActiveSubscription = false)
        // The same ticket made inactive has no end key at all.
        assertFalse(trackedExtras(ended).containsKey("2"))
    }
}
