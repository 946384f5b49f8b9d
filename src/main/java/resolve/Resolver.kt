package resolve

import cz.garrimex.loterie.ticket.syndicate.SyndicateMetadata

interface Resolver {
    suspend fun resolve(messagePath: String): Any?

    /**
     * Same input as resolve: the syndicate behind the id, if any.
     */
    suspend fun fallback(messagePath: String): SyndicateMetadata?
}
