/*
 * Maps a TicketFlow and a completed step to the TicketFlow that follows.
 */
package app.ticket.model2;

import cz.garrimex.loterie.ticketui.flow.TicketFlow;

public interface TicketFlowTransition {

    TicketFlow transition(TicketFlow ticketFlow, CompletionStep completionStep);
}
