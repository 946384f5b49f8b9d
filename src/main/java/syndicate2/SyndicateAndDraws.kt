package syndicate2

import cz.garrimex.loterie.ticket.syndicate.Syndicate

/**
 * Pairs a syndicate with its draws; elements are untyped, so callers must cast.
 */
data class SyndicateAndDraws(
    val syndicate: Syndicate,
    val draws: List<Any>
)
