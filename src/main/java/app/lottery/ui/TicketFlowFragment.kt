/*
 * Base screen that seeds a TicketFlowViewModel from values the subclass supplies, starts bet
 * submission, and routes each flow the view model emits to the matching show method. Data goes
 * from the abstract properties into the view model in onCreate. It comes back as navigation
 * events, which are observed once the view exists. Subclasses decide what each step screen does.
 */
package app.lottery.ui

import android.os.Bundle
import android.view.View
import app.defaults.observeWithViewLifecycle
import app.resources.RawIds
import app.bets.model.ProductPage
import app.state.ErrorPresentation
import app.toolbar.BindingFragment
import app.ui.ProgressBaseBinding
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.FirstDrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import kotlin.reflect.KClass

/**
 * A common [androidx.fragment.app.Fragment] that shows the ticket flow based on the current state
 */
abstract class TicketFlowFragment<VM : TicketFlowViewModel>(viewModelClass: KClass<VM>) :
    BindingFragment<ProgressBaseBinding, VM>(RawIds.ticketFlow, viewModelClass) {

    abstract val numbers: String?

    abstract val lotteryName: String?

    abstract val fullBet: Boolean?

    abstract val ticketFlow: TicketFlow?

    abstract val ticket: Ticket?

    abstract val rawDrawType: String?

    abstract fun showFirstDrawStep(flow: TicketFlow)

    abstract fun showDrawStep(flow: TicketFlow)

    abstract fun showBoardStep(flow: TicketFlow)

    abstract fun showSummaryStep(flow: TicketFlow)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: isFullBet must be set before initFlow, which picks the first step from
        // it, and lotteryName must be set before submitBet, whose full-bet path reads it. A
        // ticketFlow given here is kept only if initFlow cannot map the name to a tag, because
        // initFlow otherwise replaces it.
        viewModel.run {
            isFullBet = fullBet ?: false
            this@TicketFlowFragment.ticketFlow?.let {
                this@run.ticketFlow = it
            }
            this@run.lotteryName = this@TicketFlowFragment.lotteryName ?: ""
            this@run.numbers = this@TicketFlowFragment.numbers
            initFlow(this@TicketFlowFragment.lotteryName)
            ticket = this@TicketFlowFragment.ticket
            // Null when no entry's rawValue matches rawDrawType.
            drawType = ProductPage.entries.find { it.rawValue == rawDrawType }
            submitBet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle("")

        binding.setViewModel(ErrorPresentation(requireContext()))

        observeWithViewLifecycle(viewModel.navigationEvents, ::dispatchFlowStep)
    }

    private fun dispatchFlowStep(flow: TicketFlow) {
        // Steps of any other type are ignored.
        when (flow.step) {
            is BoardStep -> showBoardStep(flow)
            is SummaryStep -> showSummaryStep(flow)
            is DrawStep -> showDrawStep(flow)
            is FirstDrawStep -> showFirstDrawStep(flow)
        }
    }
}
