/*
 * Multiplier step for manual control. When the flow advances, it navigates to the next step unless
 * the flow came from a summary, in which case it pops back to that summary.
 */
package cz.garrimex.loterie.manualcontrol.flow.multiplier

import cz.garrimex.loterie.ticketui.flow.TicketFlow
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.base.BaseMultiplierFragment
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDirections as navigateSafely
import app.defaults.popBackStackSafely as popBack

@AndroidEntryPoint
public class ManualMultiplierFragment : BaseMultiplierFragment<MultiplierViewModel>(
    MultiplierViewModel::class
) {
    override fun onTicketFlow(ticketFlow: TicketFlow) {
        // A non-null previousSummaryStep means the user is editing from the summary, so the edited
        // flow returns there instead of continuing forward.
        if (ticketFlow.previousSummaryStep == null) {
            findNavController().navigateSafely(TicketFlowDirections.actionToNextStep(ticketFlow))
        } else {
            findNavController().popBack()
        }
    }
}
