package app.items2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import java.time.LocalDate

/** How long a subscription runs: endless, or until an end date (null until one is picked). */
data class SubscriptionDateOption(
    val lotteryTag: LotteryTag,
    val subscriptionDate: SubscriptionDate,
    override val state: DrawOptionsState
) : ChoiceOption {
    override val viewType: Int = 5

    sealed interface SubscriptionDate

    object EndlessSubscription : SubscriptionDate

    data class SubscriptionEndDate(val date: LocalDate?) : SubscriptionDate

    override fun isSameItemAs(other: ChoiceOption): Boolean =
        other is SubscriptionDateOption && other.subscriptionDate::class == subscriptionDate::class

    override fun isContentEqualTo(other: ChoiceOption): Boolean = other == this
}
