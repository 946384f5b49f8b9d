package app.talsavo

import analytics.event.VerticalCode
import analytics.events.GenericEvent
import app.lottery.util.slugOf
import app.model.enums.TipType
import app.tracking4.TicketCartTracker
import garmedor.PlacedTalsavo
import app.errors2.MelnoroPurchaseProvider

fun TicketCartTracker.trackBet(bet: PlacedTalsavo) {
    // Each ticket is tracked twice: once as a purchase with the MELNORO tip type, and once with
    // the page-view event. Both calls use the bet token as the order id.
    bet.tickets.forEach { ticket ->
        val purchaseEvent = MelnoroPurchaseProvider(ticket.lotteryTag)
        val pageViewEvent = GenericEvent(
            category = "money",
            action = "bet",
            name = "${VerticalCode.LOTERIE.value}.${ticket.lotteryTag.slugOf()}",
            params = mapOf(
                2.toString() to bet.title,
                3.toString() to bet.index.toString(),
                4.toString() to bet.token,
                6.toString() to "melnoro",
            )
        )
        trackTicket(
            ticket = ticket,
            screen = purchaseEvent,
            label = bet.token,
            tipType = TipType.MELNORO,
        )
        trackTicket(
            ticket = ticket,
            screen = purchaseEvent,
            event = pageViewEvent,
            label = bet.token,
        )
    }
}
