/*
 * Immutable bundle of the values for a syndicate request: share count, ticket, optional id and
 * name, size and type.
 */
package app.syndicate

import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

data class SyndicateRequestData(
        val shares: Int,
        val ticket: Ticket,
        val id: String?,
        val name: String?,
        val size: SyndicateSize,
        val type: SyndicateType
)
