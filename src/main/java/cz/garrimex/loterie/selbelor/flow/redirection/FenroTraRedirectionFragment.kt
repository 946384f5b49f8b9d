/*
 * Routes the online betting flow onward from a redirection screen. Navigation arguments are
 * exposed to the base redirection fragment through the overridden properties. The show*Step
 * overrides turn a ticket-flow step into directions from RedirectionDirections. Every navigation
 * uses the same options, which drop this fragment from the back stack. Steps or summary types the
 * online flow does not support throw IllegalStateException.
 */
package cz.garrimex.loterie.selbelor.flow.redirection

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.defaults.navigateToDirections
import app.navigation3.ViewIds
import app.fenrotra.FenroTraRedirectionFragmentArgs
import app.fenrotra.FenroTraRedirectionViewModel
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/**
 * Continues the online betting flow by navigating to the screen that matches the current step of the ticket flow.
 */
class FenroTraRedirectionFragment: HiltRedirectionFragment<FenroTraRedirectionViewModel>(FenroTraRedirectionViewModel::class) {

    companion object {
        const val NAV_DEPTH = 8
    }

    private val args by navArgs<FenroTraRedirectionFragmentArgs>()

    override val lotteryName: String?
        get() = args.lotteryDeepLink

    override val rawDrawType: String?
        get() = args.trackableBettingFlow

    /**
     * True only when betType is exactly "full"; a null or any other betType gives false, so this
     * never returns null.
     */
    override val fullBet: Boolean?
        get() = args.betType == "full"

    override val numbers: String?
        get() = args.betTime

    override val ticketFlow: TicketFlow?
        get() = args.ticketFlow

    override val ticket: Ticket?
        get() = args.ticket

    /**
     * popUpTo this fragment with inclusive = true removes the redirection screen as it navigates,
     * so Back from the target screen skips it.
     */
    private val navOptions = navOptions {
        popUpTo(ViewIds.fenroTraRedirectionFragment) {
            inclusive = true
        }
    }

    override fun showFirstDrawStep(ticketFlow: TicketFlow) {
        // The online flow is not expected to begin at a first draw step, so reaching here fails
        // with IllegalStateException.
        error("This should not happen in online flow")
    }

    override fun showSummaryStep(ticketFlow: TicketFlow) {
        // The cast assumes a summary call always carries a SummaryStep; any other step type throws
        // ClassCastException.
        val summaryType = (ticketFlow.step as SummaryStep).summaryType
        when (summaryType) {
            SummaryType.OVERVIEW -> navigateToOverview(ticketFlow)
            SummaryType.FAVOURITE_DETAIL -> navigateToFavouriteDetail(ticketFlow)
            else -> error("Unsupported ticket flow: $ticketFlow")
        }
    }

    override fun showBoardStep(ticketFlow: TicketFlow) {
        val directions = RedirectionDirections.jalvedorDirections(ticketFlow)
        findNavController().navigateToDirections(directions, navOptions)
    }

    override fun showDrawStep(ticketFlow: TicketFlow) {
        val directions = RedirectionDirections.checkoutDirections(ticketFlow)
        findNavController().navigateToDirections(directions, navOptions)
    }

    private fun navigateToOverview(ticketFlow: TicketFlow) {
        val directions = RedirectionDirections.overviewDirections(ticketFlow)
        findNavController().navigateToDirections(directions, navOptions)
    }

    private fun navigateToFavouriteDetail(ticketFlow: TicketFlow) {
        // A favourite detail cannot open without a group name, so a missing groupName argument
        // throws instead of navigating.
        val groupName = args.groupName ?: error("favorite detail needs groupName to be open")

        val directions = RedirectionDirections.favouriteDetailDirections(ticketFlow, groupName)
        findNavController().navigateToDirections(directions, navOptions)
    }
}
