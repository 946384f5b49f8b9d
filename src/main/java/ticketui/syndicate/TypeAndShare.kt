/*
 * Groups a syndicate's selected type, the types on offer, the current and total share counts and
 * the price per share into one value.
 */
package ticketui.syndicate

import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.math.BigDecimal

data class TypeAndShare(
    val selectedType: SyndicateType,
    val possibleTypes: List<SyndicateType>,
    val currentShares: Int,
    val totalShares: Int,
    val pricePerShare: BigDecimal
)
