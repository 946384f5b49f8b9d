/*
 * Maps a payable-exception badge to one of two localized labels, chosen only by isPayable(); no
 * other state of the item is read.
 */
package app.list.display

import android.content.Context
import app.resources.StringIds
import bet.badge.BetPayableException

class BooleanLabelFormatter(
    private val item: BetPayableException,
) {
    fun format(context: Context): String {
        return if (item.isPayable()) {
            context.getString(StringIds.payableLabel)
        } else {
            context.getString(StringIds.notPayableLabel)
        }
    }
}
