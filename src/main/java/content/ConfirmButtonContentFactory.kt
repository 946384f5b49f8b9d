package content

import androidx.annotation.StringRes
import app.resources3.R

/**
 * The confirm button's word on the share purchase sheet, as its title.
 */
class ConfirmButtonContentFactory(private val isFirstPurchase: Boolean) {

    @StringRes
    fun getText(): Int =
        if (isFirstPurchase) R.string.purchase_shares_join_confirm else R.string.purchase_shares_more_confirm
}
