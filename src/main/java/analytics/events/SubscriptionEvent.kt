/*
 * Reports a standing-order subscription from its tracked data. Action and label come straight from
 * that data, while the extras carry a "standingOrder" marker and the end of validity. Equality and
 * hashing rest only on the tracked data.
 */
package analytics.events

import app.analytics.events.SubscriptionTrackedData
import app.analytics.events.Unlimited
import app.analytics.events.ValidUntilDate
import app.defaults.filterNotNullValues
import java.time.format.DateTimeFormatter

class SubscriptionEvent(
    private val trackedData: SubscriptionTrackedData
): AnalyticsEvent {

    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * A dated end prints as two-digit day, two-digit month and four-digit year separated by dots.
     * An unlimited end prints as "infinity", and a missing end gives null.
     */
    private fun formatValidUntil(): String? = when (val subscriptionEnd = trackedData.subscriptionEnd) {
        is ValidUntilDate -> subscriptionEnd.date().format(dateFormatter)
        Unlimited -> "infinity"
        null -> null
    }

    /**
     * Without a known end, pair "2" holds null, which is why the map goes through
     * filterNotNullValues.
     */
    override fun extras() = mapOf(
        "1" to "standingOrder",
        "2" to formatValidUntil()
    ).filterNotNullValues()

    override fun action() = trackedData.action

    override fun label() = trackedData.selectedDraws

    override fun screen() = "standingOrder"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionEvent) return false
        return trackedData == other.trackedData
    }

    override fun hashCode(): Int = trackedData.hashCode()

    override fun toString(): String = "SubscriptionEventProvider(trackedData=$trackedData)"

    companion object
}
