package cz.garrimex.loterie.manualcontrol.flow.board

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** Where the manual board leads: the help of its lottery, or the screen of the flow's next step. */
object BoardFragmentDirections {
    private data class HelpDirections(val lotteryTag: LotteryTag) : NavDirections {
        override val actionId: Int get() = R.id.action_manual_to_board_help
        override val arguments get() = bundleOf("lotteryTag" to lotteryTag)
    }

    fun toLotteryTag(lotteryTag: LotteryTag): NavDirections = HelpDirections(lotteryTag)

    fun toDraw(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)

    /** The next board. */
    fun toCheck(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)

    /** The overview, or the step it was opened from. */
    fun toResult(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)

    /** The add-on or the multiplier. */
    fun toPayout(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)
}
