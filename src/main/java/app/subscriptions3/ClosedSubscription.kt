/*
 * Holds one closed subscription row; rank 2 doubles as the adapter view type for the closed
 * layout.
 */
package app.subscriptions3

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.subscriptions.services.SubscriptionResponse

data class ClosedSubscription(
    val lotteryTag: LotteryTag,
    val name: String,
    val id: String,
    val response: SubscriptionResponse,
) : RankedItem, SubscriptionStateProvider {

    override val rank: Int = 2

    /**
     * Same id alone counts here, while isAfter requires all four fields to match.
     */
    override fun isBefore(other: RankedItem): Boolean =
        other is ClosedSubscription && other.id == id

    override fun isAfter(other: RankedItem): Boolean =
        other == this

    override val subscriptionResponse: SubscriptionResponse
        get() = response
}
