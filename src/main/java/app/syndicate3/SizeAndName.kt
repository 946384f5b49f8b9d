/*
 * Bundles the syndicate size options, the chosen size and the syndicate name into one value.
 */
package app.syndicate3

import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

data class SizeAndName(
    val possibleSizes: List<SyndicateSizeItem>,
    val selectedSize: SyndicateSize,
    val syndicateName: String
)
