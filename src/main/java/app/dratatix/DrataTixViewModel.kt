/*
 * Loads a ticket summary and the current ticket from the interactor as soon as the view model is
 * created. The two dialog buttons then emit an analytics event for that ticket and a one-shot
 * result event. Screens observe confirmResult, cancelResult and eventData, each wrapped in Event.
 */
package app.dratatix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.jalvedor.JalveDorInteractor
import app.common.event.Event
import app.ticket.TicketTag
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.coroutines.launch

class DrataTixViewModel(
        private val onlineTicketOverviewRepository: JalveDorInteractor
) : ViewModel() {

    val confirmResult = MutableLiveData<Event<Unit>>()
    val cancelResult = MutableLiveData<Event<Unit>>()

    val overview = MutableLiveData<TicketTag>()
    val ticket = MutableLiveData<Ticket>()
    /**
     * Follows ticket, so it is true exactly when the loaded ticket has a subscription end draw
     * date.
     */
    val isSubscription = ticket.map { hasSubscriptionEnd(it) }
    val eventData = MutableLiveData<Event<EventData>>()

    /**
     * Both loads are started as separate coroutines, so neither one waits for the other to finish.
     */
    init {
        loadOverview()
        loadTicket()
    }

    private fun loadTicket() = viewModelScope.launch {
        ticket.value = onlineTicketOverviewRepository.getCurrentTicket()
    }

    private fun loadOverview() = viewModelScope.launch {
        overview.value = onlineTicketOverviewRepository.buildTicketSummary()
    }

    private fun hasSubscriptionEnd(ticket: Ticket) = ticket.subscriptionEndDrawDate != null

    private fun postEvent(action: DrataTixChoice) {
        // If the ticket has not loaded yet, no analytics event is posted, but the caller still
        // emits its result event.
        ticket.value?.let {
            val data = EventDataBuilder(it, action)
            this.eventData.value = Event(data.build())
        }
    }

    fun onCancelClicked() {
        // The analytics value is set before the result, so the event reflects the choice even if
        // the dialog then closes.
        postEvent(DrataTixChoice.CANCEL)
        cancelResult.value = Event(Unit)
    }

    fun onConfirmClicked() {
        postEvent(DrataTixChoice.CONFIRM)
        confirmResult.value = Event(Unit)
    }
}
