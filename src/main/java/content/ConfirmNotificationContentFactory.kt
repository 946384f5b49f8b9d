package content

import androidx.annotation.StringRes
import app.resources3.R

/**
 * The title of the share purchase sheet: joining a syndicate for a first purchase, buying more shares otherwise.
 */
class ConfirmNotificationContentFactory(private val isFirstPurchase: Boolean) {

    @StringRes
    fun getTitle(): Int =
        if (isFirstPurchase) R.string.purchase_shares_join_title else R.string.purchase_shares_more_title
}
