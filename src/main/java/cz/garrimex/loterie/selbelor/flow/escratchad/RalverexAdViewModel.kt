/*
 * Loads the current ticket and the ad with the given id, exposes them together as TicketWithAd,
 * and turns user actions on the ad into LiveData events for the dialog. Every path builds a
 * PromotionEvent for the ad, pairs it with a purchase item made from the ticket, and publishes it
 * on trackingEvent. A view is reported once loading succeeds, and a click is reported when the
 * user closes the ad or opens its link. The caller must set id before calling loadTicketWithAd.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad

import app.di6.RalverexAdRepository
import analytics.events.AnalyticsEvent
import analytics.events.PromotionEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalvedor.JalveDorInteractor
import app.res2.CoreConfiguration
import app.di7.launchSafely
import cz.garrimex.loterie.ticket.Ticket
import ralverex.RalverexAdEntity
import app.common.event.Event
import javax.inject.Inject
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import app.errors2.ProductProvider
import app.ticket.purchase2.TicketPurchaseItemFactory

class RalverexAdViewModel @Inject constructor(
    private val ralverexAdRepository: RalverexAdRepository,
    private val onlineTicketOverviewRepository: JalveDorInteractor,
    val configuration: CoreConfiguration,
) : ViewModel() {

    /**
     * Must be set before loadTicketWithAd runs; reading it while unset throws.
     */
    lateinit var id: String

    val dismissEvent = MutableLiveData<Event<Unit>>()
    val openLinkEvent = MutableLiveData<Event<String>>()
    val trackingEvent = MutableLiveData<Event<TrackingData>>()

    val ticketWithAdEvent = MutableLiveData<TicketWithAd>()

    /**
     * The background URL is sent as the promotion code, and the position names the ad's lottery
     * tag, so an ad for a lottery tagged T is placed at loterie.betPlaced.T.
     */
    private fun buildTrackingEvent(ad: RalverexAdEntity, id: String, promotionAction: EventAction): PromotionEvent {
        return PromotionEvent(
            promotionId = id,
            promotionName = ad.title,
            promotionCode = ad.backgroundUrl,
            promotionPosition = CustomPosition("loterie.betPlaced.${ad.lottery.tag}"),
            promotionAction = promotionAction
        )
    }

    private fun trackAdView(ticketWithAd: TicketWithAd) {
        // Launched as a separate coroutine after the ticket and ad are published; the view is
        // recorded with the repository before the tracking event is posted.
        viewModelScope.launchSafely {
            ralverexAdRepository.recordAdView(ticketWithAd.ad)

            val event = buildTrackingEvent(ticketWithAd.ad, ticketWithAd.ad.id, EventAction.VIEW)
            val ticketPurchaseItem = TicketPurchaseItemFactory(ticketWithAd.ticket)

            trackingEvent.postValue(Event(TrackingData(ticketPurchaseItem, event)))
        }
    }

    fun loadTicketWithAd() {
        viewModelScope.launchSafely {
            // If either fetch throws, the rest of this block does not run, so nothing is published
            // and no view is recorded.
            val ticket = onlineTicketOverviewRepository.getCurrentTicket()
            val ad = ralverexAdRepository.getAd(id)

            val ticketWithAd = TicketWithAd(ticket, ad)

            ticketWithAdEvent.value = ticketWithAd

            trackAdView(ticketWithAd)
        }
    }

    fun closeAd(ticketWithAd: TicketWithAd) {
        // The close click is told apart from the link click by an id suffix, so ad 42 is tracked
        // as 42.close while its link click stays 42.
        val event = buildTrackingEvent(ticketWithAd.ad, "${ticketWithAd.ad.id}.close", EventAction.CLICK)
        val ticketPurchaseItem = TicketPurchaseItemFactory(ticketWithAd.ticket)

        // Tracking is set before the dismiss event, and LiveData delivers setValue to active
        // observers at once, so the tracker runs before the dialog is popped.
        trackingEvent.value = Event(TrackingData(ticketPurchaseItem, event))

        dismissEvent.value = Event(Unit)
    }

    fun openAdLink(ticketWithAd: TicketWithAd) {
        val event = buildTrackingEvent(ticketWithAd.ad, ticketWithAd.ad.id, EventAction.CLICK)
        val ticketPurchaseItem = TicketPurchaseItemFactory(ticketWithAd.ticket)

        trackingEvent.value = Event(TrackingData(ticketPurchaseItem, event))

        // The dialog receives this deeplink and opens it after popping itself.
        openLinkEvent.value = Event(ticketWithAd.ad.deeplink)
    }

    data class TicketWithAd(val ticket: Ticket, val ad: RalverexAdEntity)
    data class TrackingData(val screenDataProvider: ProductProvider, val eventProvider: AnalyticsEvent)
}
