package cz.garrimex.loterie.manualcontrol.flow

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import availability.LotteryAvailability
import cz.garrimex.loterie.R
import cz.garrimex.loterie.ticketui.flow.AddonStep
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.FirstDrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** The manual entry graph's (nav_single_sport_manual_flows) actions; each step's screen takes the flow as "ticketFlow". */
object ManualFlowDirections {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun action(actionId: Int, ticketFlow: TicketFlow): NavDirections = Directions(actionId, bundleOf("ticketFlow" to ticketFlow))

    /** The first draw is picked in the calendar for the lotteries it serves, else by its draw number. */
    fun toFirstDraw(ticketFlow: TicketFlow): NavDirections = action(
        if (ticketFlow.lotteryTag in LotteryAvailability.supported()) R.id.action_manual_to_draw_date else R.id.action_manual_to_draw_id,
        ticketFlow,
    )

    /** The screen of the flow's step; the summary is the overview. */
    fun toStep(ticketFlow: TicketFlow): NavDirections = when (ticketFlow.step) {
        is FirstDrawStep -> toFirstDraw(ticketFlow)
        is DrawStep -> action(R.id.action_manual_to_draw, ticketFlow)
        is BoardStep -> action(R.id.action_manual_to_board, ticketFlow)
        is AddonStep -> action(R.id.action_manual_to_addon, ticketFlow)
        is MultiplierStep -> action(R.id.action_manual_to_multiplier, ticketFlow)
        else -> action(R.id.action_manual_to_overview, ticketFlow)
    }
}
