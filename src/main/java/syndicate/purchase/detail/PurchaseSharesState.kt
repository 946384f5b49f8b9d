/*
 * Immutable snapshot of the share-purchase dialog that holds payload values and push flags, and
 * derives price, owned totals and percentages again on each read.
 */
package syndicate.purchase.detail

import app.defaults.percentOf
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.math.BigDecimal

data class PurchaseSharesState(
    val name: String?,
    val size: SyndicateSize,
    val type: SyndicateType,
    val newShares: Int,
    val isPushAllowed: Boolean,
    val isPushNotificationVisible: Boolean,
    val userPurchasedShares: Int,
    val pricePerShare: BigDecimal
) {
    val newSharesRatio: Int
        get() = newShares percentOf size.totalShares

    /**
     * For example, 3 new shares at 25 per share give a total price of 75.
     */
    val totalPrice: BigDecimal
        get() = newShares.toBigDecimal() * pricePerShare

    val totalOwnedShares: Int
        get() = userPurchasedShares + newShares

    /**
     * Counts shares already bought plus this purchase, measured against the syndicate's total
     * shares.
     */
    val ownedSharesRatio: Int
        get() = totalOwnedShares percentOf size.totalShares

    val isFirstPurchase: Boolean
        get() = userPurchasedShares == 0
}
