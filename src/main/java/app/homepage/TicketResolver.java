package app.homepage;

import cz.garrimex.loterie.ticket.Ticket;

/**
 * The result is untyped, so callers cast it to the type they expect.
 */
public interface TicketResolver {
    Object resolve(Ticket ticket, Zp.c_2 continuation);
}
