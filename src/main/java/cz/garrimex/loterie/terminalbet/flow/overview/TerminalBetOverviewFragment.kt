/*
 * Shows a bottom sheet listing the tickets of the terminal bet flow passed in navigation
 * arguments, and routes the user onward based on view-model events. onCreate hands the flow to the
 * view model and builds the screen provider, which onViewCreated then uses for tracking.
 * onViewCreated wires the list, error and navigation observers before calling viewModel.start().
 * Flow events are dispatched by step type to the draw, board or multiplier destinations, while the
 * codeNavigation event moves to the terminal code screen. List taps, checkbox changes and the
 * clear button are all forwarded to the view model.
 */
package cz.garrimex.loterie.terminalbet.flow.overview

import app.screen.ScreenRoute as ScreenType
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import common.R as CommonR
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.android.AndroidEntryPoint
import databinding.TerminalBetOverviewBinding
import app.defaults.errorMessage
import javax.inject.Inject
import app.snackbar.makeSnackbarWithText as makeSnackbar
import app.defaults.navigateToDirections as navigateTo
import app.defaults.navigateToDirections as navigateWithOptions
import app.errors2.ThrowableErrorProvider as ErrorScreen
import app.errors2.ProductProvider as ScreenProvider
import app.errors2.LotteryScreenProvider as ScreenProviderImpl
import terminalbet.R
import ticketlist.TicketItemsAdapter
import ticketlist.TicketListListener
import toolbar.ToolbarConfig
import app.tracking4.ScreenTracker as Tracker

@AndroidEntryPoint
class TerminalBetOverviewFragment : BaseBottomSheetFragment<TerminalBetOverviewBinding, TerminalBetOverviewViewModel>(
    R.layout.fragment_terminal_bet_overview,
    TerminalBetOverviewViewModel::class
) {

    private val args: TerminalBetOverviewArgs by navArgs()

    @Inject
    lateinit var tracker: Tracker

    /**
     * Assigned in onCreate, so it must not be read before that; onViewCreated and the error
     * observer depend on it.
     */
    private lateinit var screenProvider: ScreenProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated calls viewModel.start(), so the view model
        // already holds the flow when it starts.
        viewModel.setTicketFlow(args.ticketFlow)
        screenProvider = ScreenProviderImpl(
            args.ticketFlow.lotteryTag,
            "PripravaProTerminal",
            ScreenType.GAME
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds tracking to the view lifecycle, so it ends when the view is destroyed rather than
        // with the fragment.
        tracker.attach(viewLifecycleOwner, screenProvider)
        binding.setToolbar(ToolbarConfig(requireContext()))
        setupTicketList()
        observeErrors()
        observeFlow()
        // Called last, after every observer is attached, so anything start() emits finds the
        // observers already in place.
        viewModel.start()
    }

    private fun observeFlow() {
        // Picks the destination by the type of the flow's current step; any other step type
        // matches no branch and causes no navigation.
        observeEvent(viewModel.flow) { ticketFlow ->
            when (ticketFlow.step) {
                is DrawStep -> navigateToDraw(ticketFlow)
                is BoardStep -> navigateToBoard(ticketFlow)
                is MultiplierStep -> navigateToMultiplier(ticketFlow)
            }
        }
        observeEvent(viewModel.codeNavigation) {
            val directions = TicketFlowDirections.toTerminalCode()
            // Popping up to this fragment inclusively removes the overview from the back stack, so
            // Back from the code screen does not return here.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.terminalBetOverviewFragment, true)
                .build()
            findNavController().navigateWithOptions(directions, navOptions)
        }
        observeEvent(viewModel.toastMessages) {
            // The event payload is used as the format argument of the ticket count string.
            val message = getString(CommonR.string.ticket_count_message, it)
            makeSnackbar(message).show()
        }
    }

    private fun observeErrors() {
        observe(viewModel.errors().value) { error ->
            if (error != null) {
                val message = error.errorMessage(requireContext())
                tracker.track(ErrorScreen(screenProvider, error, message))
            }
        }
    }

    private fun setupTicketList() {
        // The two string resources label the adapter's select and clear actions, which are
        // reported through the listener below.
        val adapter = TicketItemsAdapter(R.string.terminal_bet_select, R.string.terminal_bet_clear).apply {
            setOnItemClickListener { ticketUiItem -> viewModel.onTicketClicked(ticketUiItem) }
            setListener(object : TicketListListener {
                override fun onCheckedChanged(checked: Boolean) {
                    viewModel.onTicketSelectionChanged(checked)
                }

                override fun onButtonClicked() {
                    viewModel.onSelectionCleared()
                }
            })
        }
        with(binding.ticketList) {
            this.adapter = adapter
            (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Each new list from the view model replaces the adapter's contents.
        observe(viewModel.tickets) { adapter.submitList(it) }
    }

    private fun navigateToBoard(betFlow: TicketFlow) {
        val directions = TicketFlowDirections.toBoard(betFlow)
        findNavController().navigateTo(directions)
    }

    private fun navigateToDraw(ticketFlow: TicketFlow) {
        val directions = TicketFlowDirections.toDraw(ticketFlow)
        findNavController().navigateTo(directions)
    }

    private fun navigateToMultiplier(betFlow: TicketFlow) {
        val directions = TicketFlowDirections.toMultiplier(betFlow)
        findNavController().navigateTo(directions)
    }
}
