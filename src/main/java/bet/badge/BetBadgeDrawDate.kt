/*
 * Bet badge with an optional first and last draw date and an optional subscription flag;
 * BetBadge.isSubscriptionBadge counts it as a subscription only when that flag is true, so null
 * reads as no subscription.
 */
package bet.badge

import java.time.LocalDate

data class BetBadgeDrawDate(
    private val firstDrawDate: LocalDate? = null,
    private val lastDrawDate: LocalDate? = null,
    private val isSubscription: Boolean? = null,
) : BetBadge() {

    fun getFirstDrawDate(): LocalDate? {
        return firstDrawDate
    }

    fun getLastDrawDate(): LocalDate? {
        return lastDrawDate
    }

    fun hasNoDrawDates(): Boolean {
        return firstDrawDate == null && lastDrawDate == null
    }

    fun getSubscription(): Boolean? {
        return isSubscription
    }
}
