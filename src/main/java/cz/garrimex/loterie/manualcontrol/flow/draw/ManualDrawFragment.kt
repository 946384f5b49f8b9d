/*
 * Draw step of the ticket flow: it supplies a DrawFlowHandler bound to this fragment and decides
 * where the flow goes next. Finishing the step pops back when the flow was opened from the summary
 * and otherwise navigates forward with the updated flow. Cancelling always pops.
 */
package cz.garrimex.loterie.manualcontrol.flow.draw

import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import uiutils.NavigationUtils

class ManualDrawFragment :
    BaseFlowFragment<DrawViewModel>(viewModelClass = DrawViewModel::class) {

    override fun createFlowHandler(ticketFlow: TicketFlow): DrawFlowHandler {
        return DrawFlowHandler(this, ticketFlow)
    }

    override fun navigateToNextStep(ticketFlow: TicketFlow) {
        val navController = findNavController()
        if (ticketFlow.previousSummaryStep != null) {
            NavigationUtils.navigateBack(navController)
        } else {
            NavigationUtils.navigate(navController, DrawFragmentDirections.fromTicketFlow(ticketFlow))
        }
    }

    override fun onDrawStepCancelled(ticketFlow: TicketFlow) {
        NavigationUtils.navigateBack(findNavController())
    }
}
