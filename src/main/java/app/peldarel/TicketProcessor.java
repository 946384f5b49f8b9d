/*
 * Declares processTicket, which takes a Ticket and a Kotlin Continuation as its last parameter.
 * This matches how a Kotlin suspend function appears to Java callers, so the Object return carries
 * either the result or a suspension signal.
 */
package app.peldarel;

import kotlin.coroutines.Continuation;

import cz.garrimex.loterie.ticket.Ticket;

public interface TicketProcessor {
    Object processTicket(Ticket ticket, Continuation continuation);
}
