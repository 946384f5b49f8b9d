/*
 * Pairs a ticket with a string id in one immutable value.
 */
package app.placement

import cz.garrimex.loterie.ticket.Ticket

data class TicketAndOrderId(val ticket: Ticket, val id: String)
