package cz.garrimex.loterie.lotteries.minirenta

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** The Mini Renta onboarding sheet: its close button closes it, its bet button starts a Mini Renta bet. */
class MiniRentaOnboardingViewModel : ViewModel() {

    val closeClicks = MutableLiveData<Event<Unit>>()
    val ticketFlowRequests = MutableLiveData<Event<TicketFlow>>()

    fun onCloseClicked() {
        closeClicks.value = Event(Unit)
    }

    fun onBetClicked() {
        ticketFlowRequests.value = Event(TicketFlow(lotteryTag = LotteryTag.MINI_RENTA))
    }
}
