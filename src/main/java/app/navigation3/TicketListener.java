/*
 * Callback with one method that is handed a TicketAndFlow value.
 */
package app.navigation3;

import app.ticket.model2.TicketAndFlow;

public interface TicketListener {
    void onUpdate(TicketAndFlow ticketAndFlow);
}
