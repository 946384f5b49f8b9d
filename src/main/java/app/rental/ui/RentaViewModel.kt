/*
 * Holds the list shown by the bet adapter and turns its clicks into one-shot events. Choosing an
 * amount builds an EXTRA_RENTA ticket and flow, while the banner and the other tap only post an
 * event.
 */
package app.rental.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bets.model.ProductPage
import app.common.event.Event
import app.observable2.BetAmount
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class RentaViewModel : ViewModel(), ResultListener {

    val torlaLinItems: MutableLiveData<List<Orderable>> = MutableLiveData()
    val ticketFlowEvents: MutableLiveData<Event<TicketAndFlow>> = MutableLiveData()
    val miniRentaClicks: MutableLiveData<Event<Unit>> = MutableLiveData()
    val torlaLinEvents: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * The list is set once, at creation: a MIN row, then a MAX row, then the banner.
     */
    init {
        torlaLinItems.value = listOf(
            TorlaLinBetItem(BetAmount.MIN), TorlaLinBetItem(BetAmount.MAX), MiniRentaBanner
        )
    }

    override fun onBetAmountSelected(betAmount: BetAmount) {
        val ticketAndFlow = TicketAndFlow(
            flow = TicketFlow(
                lotteryTag = LotteryTag.EXTRA_RENTA
            ),
            ticket = Ticket(
                lotteryTag = LotteryTag.EXTRA_RENTA,
                prizeBooster = betAmount.multiplier
            ),
            trackableBettingFlow = when (betAmount.multiplier) {
                // A multiplier of 1 is tracked as the low product page and any other multiplier as
                // the high one. For example, a multiplier of 3 gives MAIN_PRODUCT_PAGE_HIGH.
                1 -> ProductPage.MAIN_PRODUCT_PAGE_LOW
                else -> ProductPage.MAIN_PRODUCT_PAGE_HIGH
            }.rawValue
        )

        ticketFlowEvents.value = Event(ticketAndFlow)
    }

    fun onTorlaLinClicked() {
        torlaLinEvents.value = Event(Unit)
    }

    override fun onMiniRentaClicked() {
        miniRentaClicks.value = Event(Unit)
    }
}
