/*
 * Section header row ranked 1; any two headers match by isBefore, but isAfter also needs the same
 * type.
 */
package app.subscriptions3

data class MySubscriptionHeader(
    val type: SubscriptionState
) : RankedItem {

    enum class SubscriptionState {
        ACTIVE,
        CLOSED
    }

    override val rank: Int = 1

    override fun isBefore(other: RankedItem): Boolean =
        other is MySubscriptionHeader

    override fun isAfter(other: RankedItem): Boolean =
        this == other
}
