/*
 * Tracks a ticket together with its cart and order details. In a coroutine on the default
 * dispatcher it looks up the ticket's price and builds the usual payload for the screen and event.
 * It then turns the price into its tracking form and sets cart data mapped from the ticket, plus
 * an order holding the label and that price, on the payload's screen before dispatching it.
 */
package app.tracking4

import analytics.events.AnalyticsEvent
import app.defaults.toTrackingPrice
import app.tracking.TrackingDependency
import app.di7.DispatcherSet
import app.di7.launchSafely
import app.errors2.ProductProvider
import app.model.enums.OrderData
import app.model.enums.TipType
import app.tracking2.TrackingDispatcher
import cz.garrimex.loterie.ticket.Ticket
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import ticketorder.TicketOrderMapper

class TicketCartTracker(
    override val executorsAggregator: TrackingDispatcher,
    override val dataCollectorFactory: Provider<CombinedDataProvider>,
    override val externalScope: CoroutineScope,
    override val dispatchersProvider: DispatcherSet,
    private val ticketToCartConverter: TicketOrderMapper,
    private val trackingDependency: TrackingDependency
) : BaseTracker() {

    fun trackTicket(
        ticket: Ticket,
        screen: ProductProvider? = null,
        event: AnalyticsEvent? = null,
        label: String? = null,
        tipType: TipType? = null
    ) {
        externalScope.launchSafely(dispatchersProvider.default) {
            val ticketTrackingInfo = trackingDependency.getTicketPrice(ticket)
            val dataProvider = dataCollectorFactory.get()
                .buildPayload(screen, event)
            val cartValue = ticketTrackingInfo.toTrackingPrice()

            // When the payload has no screen, for example when screen was passed as null, the safe
            // calls skip both cart and order data, but the payload is still dispatched.
            dataProvider.screen?.cartData = ticketToCartConverter.mapTicket(
                ticket = ticket,
                priceCzk = cartValue,
                tipType = tipType
            )

            dataProvider.screen?.orderData = OrderData(label, cartValue)

            executorsAggregator.dispatchEvent(
                dataProvider
            )
        }
    }
}
