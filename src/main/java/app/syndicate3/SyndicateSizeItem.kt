/*
 * Holds one syndicate size option for display: its combination count, per-share price, and whether
 * it is selected and enabled.
 */
package app.syndicate3

import app.money.SyndicateSizeData
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import java.math.BigDecimal

data class SyndicateSizeItem(
    val syndicateSize: SyndicateSize,
    val numberOfCombinations: Int,
    val pricePerShare: BigDecimal,
    val selected: Boolean,
    val enabled: Boolean
) {
    companion object {
        /**
         * The data fields are copied over as they are and selected always starts false;
         * SyndicateSizeMediator sets it later by comparing sizes.
         */
        fun fromItem(item: SyndicateSizeData, enabled: Boolean) = SyndicateSizeItem(
            syndicateSize = item.syndicateSize,
            numberOfCombinations = item.numberOfCombinations,
            pricePerShare = item.pricePerShare,
            selected = false,
            enabled = enabled
        )
    }
}
