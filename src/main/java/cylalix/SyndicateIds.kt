package cylalix

import cz.garrimex.loterie.R

/**
 * The syndicate destinations that the syndicate screens pop back to: the flow's container (where
 * the board screen returns) and the marketplace.
 */
object SyndicateIds {
    val primary = R.id.syndicateFlowContainerFragment
    val secondary = R.id.marketplaceFragment
}
