/*
 * Drives the draw setup screen on top of DrawOptionsViewModel. Loading runs the coordinator before
 * the parent's own load. Disposal updates the setup for the ticket's lottery and then raises a
 * one-shot pending action.
 */
package app.subscriptions2

import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.purchase.DrawOptionsViewModel
import app.state.ErrorState
import app.state.LoadingState
import app.ticket.draw.DrawSetupCoordinator

class DrawViewModel(
    val drawRepository: DrawSetupCoordinator
) : DrawOptionsViewModel(drawRepository) {

    init {
        loading.value = true
        initialLoad = false
    }

    override fun loadData() {
        // Failures inside the block reach onError, which publishes them as an ErrorState on the
        // event channel.
        viewModelScope.launchSafely(onError = { eventChannel.setState(ErrorState(it)) }) {
            eventChannel.setState(LoadingState)
            // The draw setup is loaded first, so the parent's loadData runs only after it is in
            // place.
            drawRepository.loadDrawSetup(ticketFlow)
            super.loadData()
        }
    }

    override fun onDispose() {
        viewModelScope.launchSafely {
            drawRepository.updateTicketSetup(ticketFlow.lotteryTag)
            // The event is raised only after updateTicketSetup has returned.
            pendingAction.value = Event(Unit)
        }
    }
}
