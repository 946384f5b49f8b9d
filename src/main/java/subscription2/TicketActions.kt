/*
 * Interface whose default methods publish one-shot events to LiveData supplied by the implementer.
 * One method records an analytics action for a ticket. The other starts a copy flow at the summary
 * step.
 */
package subscription2

import androidx.lifecycle.MutableLiveData
import app.analytics.events.SubscriptionTrackedData
import app.analytics.events.createSubscriptionEnd
import app.common.event.Event
import app.defaults.convert
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dates.DateConstants
import java.math.BigDecimal

interface TicketActions {
    val navigationEvents: MutableLiveData<Event<TicketAndFlow>>
    val actionEvents: MutableLiveData<Event<SubscriptionTrackedData>>

    /**
     * The end-date flag is computed only for active subscriptions and is null otherwise. A null
     * ticket reports LotteryTag.UNKNOWN. Assigning value requires the main thread.
     */
    fun postTicketAction(ticket: Ticket?, price: BigDecimal?, action: String) {
        val isEndDateUnlimited = ticket?.takeIf { it.isActiveSubscription }?.let {
            createSubscriptionEnd(it.subscriptionEndDrawDate)
        }
        val data = SubscriptionTrackedData(
            ticket?.lotteryTag ?: LotteryTag.UNKNOWN,
            action,
            price?.convert(),
            isEndDateUnlimited
        )
        actionEvents.value = Event(data)
    }

    /**
     * The copy gets the far-future end date, and the first board's type selects the flow, so a
     * ticket without boards throws.
     */
    fun openCopyFlow(clone: Ticket) {
        val boardType = clone.boards.first().boardType
        val flow = TicketFlow(clone.lotteryTag, SummaryStep(), boardType)
        navigationEvents.value = Event(
            TicketAndFlow(
                flow = flow,
                ticket = clone.copy(subscriptionEndDrawDate = DateConstants.farFutureDate)
            )
        )
    }

}
