/*
 * Bundles a syndicate with a BigDecimal price and a whole-number shares percentage.
 */
package syndicate2

import cz.garrimex.loterie.ticket.syndicate.Syndicate
import java.math.BigDecimal

data class SyndicateWithPrice(
    val syndicate: Syndicate,
    val price: BigDecimal,
    val sharesPercentage: Int
)
