package app.analytics.events

import dates.DateConstants
import java.time.LocalDate

/**
 * A null date gives null. The far-future date gets its own marker.
 */
fun createSubscriptionEnd(date: LocalDate?): TrackingMarker? =
         date?.let {
            if (date == DateConstants.createFarFutureDate()) {
                FarFutureSubscriptionEnd
            } else {
                SpecificSubscriptionEnd(date)
            }
         }
