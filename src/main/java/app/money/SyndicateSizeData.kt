/*
 * Pairs a syndicate size with its combination count and its per-share price as a BigDecimal.
 */
package app.money

import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import java.math.BigDecimal

data class SyndicateSizeData(
        val syndicateSize: SyndicateSize,
        val numberOfCombinations: Int,
        val pricePerShare: BigDecimal
)
