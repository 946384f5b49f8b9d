/*
 * Groups a syndicate's name, size, the user's share count and a nullable win amount.
 */
package cz.garrimex.loterie.ticket.syndicate

import java.math.BigDecimal

data class SyndicateMetadata(
    val name: String,
    val size: SyndicateSize,
    val usersShares: Int,
    val winAmount: BigDecimal?
)
