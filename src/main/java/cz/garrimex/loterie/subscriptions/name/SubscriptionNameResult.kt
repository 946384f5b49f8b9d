/*
 * Parcelable pair of a subscription name and a flag for whether it was judged valid.
 */
package cz.garrimex.loterie.subscriptions.name

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SubscriptionNameResult(
    val name: String,
    val isValid: Boolean
) : Parcelable
