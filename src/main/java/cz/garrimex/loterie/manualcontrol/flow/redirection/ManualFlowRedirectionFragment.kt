/*
 * Shows a bottom sheet that takes a TicketFlow from its navigation arguments and, when navigation
 * is requested, sends it to one of two destinations. The destination is chosen by whether the
 * flow's lottery tag is in SpecialLotteries.tags. Every such navigation first clears the manual
 * flows graph from the back stack. The skip, cancel and finish callbacks all throw.
 */
package cz.garrimex.loterie.manualcontrol.flow.redirection

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.SpecialLotteries
import uiutils.NavigationUtils
import resources.R

internal class ManualFlowRedirectionFragment :
    BaseBottomSheetFragment<ManualFlowRedirectionBinding>(
        ManualFlowRedirectionBinding::class
    ) {
    private val viewModel by navArgs<ManualFlowRedirectionFragmentArgs>()

    private val args: ManualFlowRedirectionFragmentArgs get() = viewModel

    /**
     * popUpTo with inclusive removes nav_single_sport_manual_flows itself as well as everything
     * above it, so going back after the redirect does not return into the manual flows.
     */
    private val navOptions = navOptions {
        popUpTo(R.id.nav_single_sport_manual_flows) {
            inclusive = true
        }
    }

    private fun isSpecialLottery(ticketFlow: TicketFlow): Boolean {
        return ticketFlow.lotteryTag in SpecialLotteries.tags
    }

    override val ticketFlow: TicketFlow get() = args.ticketFlow

    /**
     * error() throws IllegalStateException, so any call from the base class crashes instead of
     * being ignored.
     */
    override fun onSkipRedirect(ticketFlow: TicketFlow) {
        error("This should not happen in manual flow!")
    }

    override fun onCancelRedirect(ticketFlow: TicketFlow) {
        error("This should not happen in manual flow!")
    }

    override fun navigateToTicketFlow(ticketFlow: TicketFlow) {
        val navDirections = if (isSpecialLottery(ticketFlow)) {
            ManualFlowRedirectionDirections.special(ticketFlow)
        } else {
            ManualFlowRedirectionDirections.regular(
                ticketFlow,
            )
        }

        NavigationUtils.navigate(findNavController(), navDirections, navOptions)
    }

    override fun onFinishRedirect(ticketFlow: TicketFlow) {
        error("This should not happen in manual flow!")
    }
}
