/*
 * Bundles the figures for a share purchase into a Parcelable; Parcelize generates the write and
 * read code, and Keep stops shrinking from removing the class.
 */
package cz.garrimex.loterie.cylalix.detail.model

import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Keep
@Parcelize
data class PurchaseSharesPayload(
    val name: String?,
    val size: SyndicateSize,
    val type: SyndicateType,
    val newShares: Int,
    val userPurchasedShares: Int,
    val pricePerShare: BigDecimal,
    val unsoldShares: Int,
) : Parcelable
