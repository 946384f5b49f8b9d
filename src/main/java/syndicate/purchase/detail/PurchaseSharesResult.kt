/*
 * Parcelable outcome of the dialog: whether the purchase was confirmed and whether to subscribe to
 * notifications.
 */
package syndicate.purchase.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseSharesResult(
    val isConfirmed: Boolean,
    val subscribeToNotification: Boolean
) : Parcelable
