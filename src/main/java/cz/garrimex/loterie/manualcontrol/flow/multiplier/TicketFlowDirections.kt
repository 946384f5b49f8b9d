package cz.garrimex.loterie.manualcontrol.flow.multiplier

import androidx.navigation.NavDirections
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** Where the manual multiplier leads: the screen of the flow's next step. */
object TicketFlowDirections {
    fun actionToNextStep(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)
}
