/*
 * Reads the ticket argument from saved state, passes it to weltaTorBets.checkTicket, then raises
 * at most one event.
 */
package app.lottery

import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.ticket.Ticket
import app.common.event.Event

private class TicketCheckLambda(
  private val savedStateHandle: SavedStateHandle,
  private val drawViewModel: DrawViewModel
) {

  suspend fun invokeWith() {
    val ticket: Ticket? = TicketFragmentArgs.fromSavedStateHandle(savedStateHandle).ticket
    drawViewModel.weltaTorBets.checkTicket(ticket)
    // An unavailable checker raises the error event; otherwise success needs a non-null ticket,
    // else no event fires.
    if (!drawViewModel.ticketChecker.isAvailable()) {
      drawViewModel.errorEvent.m(Event(Unit))
    } else if (ticket != null) {
      drawViewModel.successEvent.m(Event(Unit))
    }
  }
}
