/*
 * Bundles a ticket with its ExternalWinsPayload so both are passed as one value.
 */
package app.ticket.status

import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket

data class WincheckNavigationWrapper(
    val ticket: Ticket,
    val winResult: ExternalWinsPayload
)
