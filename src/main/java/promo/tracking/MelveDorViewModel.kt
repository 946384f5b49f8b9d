/*
 * Turns user actions on placements and banners into tracking events published through LiveData.
 * Each public method builds one data object, wraps it in an Event and sets it as the value of one
 * of the LiveData fields that observers read. sendTickets also asks the TicketBuilder for a ticket
 * for each bet configuration before publishing. LiveData values set this way must be set on the
 * main thread, so every caller, including the suspend sendTickets, has to run there.
 */
package promo.tracking

import androidx.lifecycle.MutableLiveData
import app.bet2.BetConfiguration
import app.bet2.TicketBuilder
import app.common.event.Event
import app.lottery.util.slugOf
import app.placement.PlacementState
import app.placement.MelveDor
import cz.garrimex.loterie.gallevan.evtavio.data.Banner
import ticketui.position.EventAction
import tracking.BannerTrackingData
import tracking.MelveDorImpressData
import tracking.MelveDorTrackingData

class MelveDorViewModel(
    private val betGenerator: TicketBuilder,
) {

    val betState: MutableLiveData<Event<MelveDorTrackingData>> = MutableLiveData()
    private val betResult: MutableLiveData<Event<MelveDorTrackingData>> = MutableLiveData()
    val summary: MutableLiveData<Event<MelveDorImpressData>> = MutableLiveData()
    val betAmount: MutableLiveData<Event<MelveDorTrackingData>> = MutableLiveData()
    val bannerAction = MutableLiveData<Event<BannerTrackingData>>()

    fun onBannerClick(banner: Banner) {
        bannerAction.value = Event(BannerTrackingData(banner.bodyText, EventAction.CLICK))
    }

    fun onBannerView(banner: Banner) {
        bannerAction.value = Event(BannerTrackingData(banner.bodyText, EventAction.VIEW))
    }

    /**
     * Only IDLE and CONFIRMING placements publish a betAmount event, and every other state is
     * ignored. The price is cut to an Int by toInt, so any fraction is dropped.
     */
    fun onMelveDorSelected(melveDorWithState: MelveDor, position: Int) {
        when (melveDorWithState.state) {
            PlacementState.IDLE, PlacementState.CONFIRMING -> {
                betAmount.value = Event(
                    MelveDorTrackingData(
                        lotteryTag = melveDorWithState.info.lottery,
                        position = position,
                        betAmount = melveDorWithState.info.price.toInt()
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * gameCodes joins each placement's lottery slug with the default ", " separator and uses an
     * empty string for a null lottery, so a slug "a" followed by a null lottery gives "a, ".
     * Prices are joined with "/" and get a trailing space before "Kč", so prices p and q give "p/q
     * Kč", and an empty list gives " Kč".
     */
    fun publishSummary(galleVan: List<MelveDor>) {
        val tagSummary = galleVan.joinToString(transform = { it.info.lottery?.slugOf() ?: "" })
        val prices = galleVan.map { it.info.price }
        summary.value = Event(
            MelveDorImpressData(
                gameCodes = tagSummary,
                prices = prices.joinToString(separator = "/", postfix = " ") + "Kč"
            )
        )
    }

    /**
     * Publishes one betState event per BetConfiguration entry, each with a newly built ticket, and
     * skips entries of other types. configuration.size still counts the skipped entries, so one
     * BetConfiguration next to one other entry is reported as "melnoro".
     */
    suspend fun sendTickets(melveDor: MelveDor, position: Int, betId: String?) {
        val info = melveDor.info
        info.configuration.filterIsInstance<BetConfiguration>().forEach {
            val ticket = betGenerator.buildTicket(it)
            betState.value = Event(
                MelveDorTrackingData(
                    lotteryTag = info.lottery,
                    position = position,
                    betAmount = info.price.toInt(),
                    bettingSystem = when {
                        // Melnoro wins over duration: several configurations count as
                        // "melnoro" even when duration is above 1. A null duration counts as 0.
                        info.configuration.size > 1 -> "melnoro"
                        (it.duration ?: 0) > 1 -> "multiDraw"
                        else -> "singleDraw"
                    },
                    ticket = ticket,
                    betId = betId
                )
            )
        }
    }
}
