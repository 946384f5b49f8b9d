/*
 * Builds the display values for a draw-date header from a SubscriptionDrawDateItem. All values are
 * computed once at construction from the item's type, changeEnabled flag and date, so a changed
 * item needs a new instance. Only the END type gets bold text and, optionally, an icon.
 */
package app.drawheader

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import app.board.items.SubscriptionDrawDateItem
import app.defaults.capitalizeFirst
import app.locale.CzechLocaleZone
import app.resources.R
import dates.DateConstants
import java.time.format.DateTimeFormatter

internal class DrawHeaderInfo(
    private val context: Context,
    data: SubscriptionDrawDateItem
) {
    /**
     * Czech-locale pattern giving the weekday name, then day, month and four-digit year, with
     * non-breaking spaces so the date never wraps between its parts.
     */
    private val formatter = DateTimeFormatter.ofPattern("EEEE d.\u00A0M.\u00A0yyyy").withLocale(CzechLocaleZone.locale)

    val typeface: Typeface =
            when(data.type) {
                SubscriptionDrawDateItem.DrawDateType.CREATION -> Typeface.DEFAULT
                SubscriptionDrawDateItem.DrawDateType.CLOSEST -> Typeface.DEFAULT
                SubscriptionDrawDateItem.DrawDateType.END -> Typeface.DEFAULT_BOLD
            }

    /**
     * Drawable resource id, or 0 for none: only an END item with changeEnabled gets an icon.
     */
    @DrawableRes
    val styleFlags: Int =
            when(data.type) {
                SubscriptionDrawDateItem.DrawDateType.CREATION -> 0
                SubscriptionDrawDateItem.DrawDateType.CLOSEST -> 0
                SubscriptionDrawDateItem.DrawDateType.END -> if (data.changeEnabled) R.drawable.ic_draw_date_end else 0
            }

    /**
     * The farFutureDate sentinel, matched by equality, shows a fixed string instead of a formatted
     * date. Any other date is formatted and passed through capitalizeFirst.
     */
    val dateText: String =
            if (data.date == DateConstants.farFutureDate) context.getString(R.string.draw_date_far_future) else formatter.format(data.date).capitalizeFirst()

    val sortLabel: String =
            when(data.type) {
                SubscriptionDrawDateItem.DrawDateType.CREATION -> context.getString(R.string.draw_date_creation)
                SubscriptionDrawDateItem.DrawDateType.CLOSEST -> context.getString(R.string.draw_date_closest)
                SubscriptionDrawDateItem.DrawDateType.END -> context.getString(R.string.draw_date_end)
            }
}
