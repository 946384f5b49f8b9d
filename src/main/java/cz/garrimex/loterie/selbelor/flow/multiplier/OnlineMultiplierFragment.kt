/*
 * Finishes the multiplier step by routing to the summary screen that the ticket flow names. When
 * the flow already came from a summary step, it simply pops back to it. Otherwise the summary type
 * picks the destination.
 */
package cz.garrimex.loterie.selbelor.flow.multiplier

import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import app.defaults.navigateToDirections
import app.defaults.popBackStackSafely
import ticket.multiplier.MultiplierViewModel

class OnlineMultiplierFragment : HiltMultiplierFragment<MultiplierViewModel>(MultiplierViewModel::class) {

    override fun navigateToSummary(ticketFlow: TicketFlow) {
        if (ticketFlow.previousSummaryStep != null) {
            findNavController().popBackStackSafely()
            return
        }
        // Casting to SummaryStep throws if the step is of another kind, and any summary type other
        // than the two handled ends in an error that names the flow.
        when ((ticketFlow.step as SummaryStep).summaryType) {
            SummaryType.OVERVIEW ->
                findNavController().navigateToDirections(
                    MultiplierNavigation.toOverview(ticketFlow),
                )
            SummaryType.FAVOURITE_DETAIL ->
                findNavController().navigateToDirections(
                    MultiplierNavigation.toFavouriteDetail(ticketFlow, "My group"),
                )
            else -> error("Unsupported flow: $ticketFlow")
        }
    }
}
