/*
 * Holds one active subscription row; rank 3 doubles as the adapter view type that selects the
 * active layout.
 */
package app.subscriptions3

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.subscriptions.services.SubscriptionResponse
import java.time.LocalDate

data class ActiveSubscription(
    val withWarning: Boolean,
    val lotteryTag: LotteryTag,
    val name: String,
    val endDate: LocalDate,
    val id: String,
    val withWarningHint: Boolean,
    val response: SubscriptionResponse,
) : RankedItem, SubscriptionStateProvider {

    override val rank: Int = 3

    /**
     * True only for another active row with the same id; isAfter instead needs every field equal.
     */
    override fun isBefore(other: RankedItem): Boolean =
        other is ActiveSubscription && other.id == id

    override fun isAfter(other: RankedItem): Boolean =
        other == this

    override val subscriptionResponse: SubscriptionResponse
        get() = response
}
