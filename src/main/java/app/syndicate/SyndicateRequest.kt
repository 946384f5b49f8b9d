package app.syndicate

import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import cz.garrimex.loterie.ticket.Ticket

/**
 * What SyndicateRequestService sends to create a syndicate or buy shares in one: the ticket, how many
 * shares the user takes, and the syndicate's id (null for a new one), name, size and type. Built by
 * `Syndicate.toDetailModel()` and `ObreVex.toShareDetail(shares)`.
 */
data class SyndicateRequest(
    val numberOfShares: Int,
    val ticket: Ticket,
    val syndicateId: String?,
    val syndicateName: String?,
    val size: SyndicateSize,
    val type: SyndicateType
)
