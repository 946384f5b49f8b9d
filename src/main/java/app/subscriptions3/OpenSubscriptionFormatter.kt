/*
 * Builds the validity text for an active subscription. It shows the unlimited label when the end
 * date equals DateConstants.farFutureDate. Otherwise it fills validFormat with the end date,
 * preceded by the weekday name when withWarning is set, or by the per-period label if not.
 */
package app.subscriptions3

import android.content.Context
import dates.DateConstants
import java.time.format.DateTimeFormatter
import app.locale.CzechLocaleZone
import subscription2.SubscriptionStrings

data class OpenSubscriptionFormatter(
    private val context: Context,
    private val subscription: ActiveSubscription,
) {

    /**
     * Evaluated once, when the formatter is constructed.
     */
    val text: String = if (subscription.endDate == DateConstants.farFutureDate) {
        context.getString(SubscriptionStrings.unlimited)
    } else if (subscription.withWarning) {
        context.getString(
            SubscriptionStrings.validFormat,
            formatDate("EEEE"),
            formatDate("d. M. yyyy")
        )
    } else {
        context.getString(
            SubscriptionStrings.validFormat,
            context.getString(SubscriptionStrings.everyPeriod),
            formatDate("d. M. yyyy")
        )
    }


    private fun formatDate(pattern: String): String {
        return DateTimeFormatter.ofPattern(pattern)
            .withLocale(CzechLocaleZone.locale)
            .format(subscription.endDate)
    }

    companion object

}
