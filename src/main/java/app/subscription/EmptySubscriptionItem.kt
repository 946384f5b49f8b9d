/*
 * Defines the ranked list entry shown when there are no subscriptions, with its own ordering rules
 * against other RankedItem entries.
 */
package app.subscription

import app.subscriptions3.RankedItem

internal data class EmptySubscriptionItem(
    val activeSubscription: Boolean,
) : RankedItem {

    override val rank: Int = 4

    /**
     * Returns true only for another empty item with the same activeSubscription, so it never
     * claims to come before a different kind of item.
     */
    override fun isBefore(other: RankedItem): Boolean {
        return when (other) {
            is EmptySubscriptionItem -> {
                other.activeSubscription == this.activeSubscription
            }
            else -> {
                false
            }
        }
    }

    /**
     * Data-class equality compares only activeSubscription, so this holds exactly where isBefore
     * holds between two empty items.
     */
    override fun isAfter(other: RankedItem): Boolean {
        return other == this
    }

}
