package app.items2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.ticketui.flow.FlowType
import java.math.BigDecimal

/** The titles shown above the bet amount options. */
val supportedTitleTypes = setOf(
    DrawDetailsTitle.ExtraDrawType.BET_AMOUNT,
    DrawDetailsTitle.ExtraDrawType.BET_AMOUNT_PAST
)

/** A bet amount option: the price of a board at the given multiplier. */
data class SingleChoiceOptionForPrice(
    val lotteryTag: LotteryTag,
    override val state: DrawOptionsState,
    val price: BigDecimal,
    val multiplier: Int,
    val flowType: FlowType
) : ChoiceOption {
    override val viewType: Int = 6

    /** The higher bet is offered with its bait text, except when a past bet is entered by hand. */
    val isSelectable: Boolean
        get() = multiplier > 1 && flowType != FlowType.MANUAL

    override fun isSameItemAs(other: ChoiceOption): Boolean =
        other is SingleChoiceOptionForPrice && other.multiplier == multiplier

    override fun isContentEqualTo(other: ChoiceOption): Boolean = other == this
}
