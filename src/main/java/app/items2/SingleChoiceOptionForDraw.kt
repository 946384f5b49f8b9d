/*
 * Single-draw subscription option whose view type comes from the itemViewType constructor value, 0
 * by default. The dates default to null, the draws to an empty map and the calendar flag to false.
 */
package app.items2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import java.time.DayOfWeek
import java.time.LocalDateTime
import lottery.rules.DrawName

data class SingleChoiceOptionForDraw(
        override val lotteryTag: LotteryTag,
        override val drawName: DrawName,
        override val state: DrawOptionsState,
        val firstDrawDate: LocalDateTime? = null,
        val lastDrawDate: LocalDateTime? = null,
        val draws: Map<DayOfWeek, List<DrawPreview>> = emptyMap(),
        val showCalendarAvailable: Boolean = false,
        override val itemViewType: Int = 0
) : SubscriptionOption {
    override fun isSameItemAs(other: ChoiceOption): Boolean = other is SingleChoiceOptionForDraw

    override fun isContentEqualTo(other: ChoiceOption): Boolean = other == this
}
