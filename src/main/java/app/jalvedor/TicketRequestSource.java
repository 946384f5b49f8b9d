package app.jalvedor;

import Zp.c_2;

import subscription.SubscriptionIds;

import cz.garrimex.loterie.ticket.Ticket;

public interface TicketRequestSource {
    // Public API
    Object fetchTicket(c_2 continuation);
    /**
     * Both methods return Object, so callers must check and cast the result.
     */
    Object submitTicket(Ticket ticket, SubscriptionIds selectedTickets, c_2 continuation);
}
