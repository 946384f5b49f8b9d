/*
 * A subscription choice in the draw options list, identified by its draw name. Its row layout
 * comes from itemViewType, which defaults to 0, through SubscriptionOption.viewType.
 */
package app.items2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import lottery.rules.DrawName

/** A subscription to the draws named in draws, shown in orderNumber order. */
data class SingleChoiceOptionForSubscription(
    override val lotteryTag: LotteryTag,
    override val drawName: DrawName,
    override val state: DrawOptionsState,
    val orderNumber: Int,
    val draws: List<DrawName>,
    override val itemViewType: Int = 0
) : SubscriptionOption {
    /**
     * Rows match on the draw name alone. A change of state, order or draws shows up as a content
     * change of the same row.
     */
    override fun isSameItemAs(other: ChoiceOption): Boolean =
        other is SingleChoiceOptionForSubscription && other.drawName == drawName

    /**
     * Data-class equality compares every constructor property, state included.
     */
    override fun isContentEqualTo(other: ChoiceOption): Boolean = other == this
}
