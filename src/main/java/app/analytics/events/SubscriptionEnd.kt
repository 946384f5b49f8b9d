package app.analytics.events

import dates.DateConstants
import java.time.LocalDate

/**
 * A null date gives null. The far-future date gets its own marker.
 */
fun createSubscriptionEnd(date: LocalDate?): TrackingMarker? =
         date?.let {
            if (date == DateConstants.farFutureDate) {
                Unlimited
            } else {
                ValidUntilDate(date)
            }
         }

/** An open-ended subscription (it runs to the far-future date). */
data object Unlimited : TrackingMarker

/** A subscription that ends on [endDate]; SubscriptionEvent reads it through date(). */
data class ValidUntilDate(private val endDate: LocalDate) : TrackingMarker {
    fun date(): LocalDate = endDate
}
