package app.subscriptions3

/**
 * The placeholder of an empty section of the subscription list; isActive tells which section.
 * Rank 4 selects the empty-state layout in SubscriptionAdapter.
 */
data class EmptySubscriptionsState(val isActive: Boolean) : RankedItem {

    override val rank: Int = 4

    override fun isBefore(other: RankedItem): Boolean =
        other is EmptySubscriptionsState && other.isActive == isActive

    override fun isAfter(other: RankedItem): Boolean =
        other == this
}
