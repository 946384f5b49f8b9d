/*
 * Holds a syndicate's descriptive fields. Only ticketId is var, so it can be reassigned after
 * construction.
 */
package app.syndicate.model

import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

data class SyndicateMetadataEntity(
    var ticketId: Long,

    val size: SyndicateSize,
    val name: String?,
    val type: SyndicateType,
    val shares: Int
)
