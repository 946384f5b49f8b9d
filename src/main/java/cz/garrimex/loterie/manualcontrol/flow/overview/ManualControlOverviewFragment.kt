/*
 * Overview screen of manual ticket control. It lists scanned tickets and routes the user to
 * whichever editing step or result the view model chooses. onCreate seeds the view model with the
 * ticket flow from the navigation arguments. onViewCreated sets up the list and subscribes to
 * three event streams before calling viewModel.onViewCreated. A ticketFlow event is dispatched on
 * its step type to the matching destination. A ticket event opens the win check with the
 * configured footer type and the MANUAL use case. A finish event leaves the flow. Taps on list
 * rows go back to the view model, which then decides which of these events to emit.
 */
package cz.garrimex.loterie.manualcontrol.flow.overview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import availability.LotteryAvailability
import cz.garrimex.loterie.manualcontrol.flow.BaseFragment
import cz.garrimex.loterie.ticketui.flow.AddonStep
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.FirstDrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase
import dagger.hilt.android.AndroidEntryPoint
import databinding.ManualControlOverviewBinding
import javax.inject.Inject
import manualcontrol.ManualControlConfiguration
import manualcontrol.R
import app.defaults.navigateToDirections as navigateSafely
import scannedtickets.ScannedTicketAdapter
import ui.ResourceProvider

@AndroidEntryPoint
public class ManualControlOverviewFragment : BaseFragment<ManualControlOverviewBinding, OverviewViewModel>(
    R.layout.manual_control_overview,
    OverviewViewModel::class
) {
    private val navArgs by navArgs<OverviewArgs>()

    @Inject
    public lateinit var configuration: ManualControlConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        viewModel.init(navArgs.ticketFlow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        binding.resourceProvider = ResourceProvider(context)
        setupTicketList()
        observeFlow()
        // Last, so all observers are registered before the view model reacts.
        viewModel.onViewCreated()
    }

    private fun setupTicketList() {
        val adapter = ScannedTicketAdapter().apply {
            // The adapter only forwards the tapped item; all decisions about what follows are made
            // in the view model.
            setOnItemClick { ticketUiItem -> viewModel.onTicketUiItem(ticketUiItem) }
        }
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Every emitted list replaces the adapter contents through submitList.
        viewModel.ticketList.observe { list -> adapter.submitList(list) }
    }

    private fun observeFlow() {
        // The when is a statement, so a step type not listed here, such as a summary step,
        // triggers no navigation.
        viewModel.ticketFlow.observeEvent { ticketFlow ->
            when (ticketFlow.step) {
                is FirstDrawStep -> openDrawSelection(ticketFlow)
                is DrawStep -> openDrawStep(ticketFlow)
                is BoardStep -> openBoardStep(ticketFlow)
                is AddonStep -> openAddonStep(ticketFlow)
                is MultiplierStep -> openMultiplierStep(ticketFlow)
            }
        }
        // The footer type comes from the injected configuration, so it is the same for every
        // ticket opened from this screen.
        viewModel.ticket.observeEvent { ticket ->
            findNavController().navigateSafely(
                TicketFlowDirections.actionToWincheck(
                    ticket,
                    configuration.footerType,
                    WincheckUseCase.MANUAL
                )
            )
        }
        viewModel.finish.observeEvent {
            findNavController().navigateSafely(TicketFlowDirections.actionFinish())
        }
    }

    private fun openDrawSelection(ticketFlow: TicketFlow) {
        // A flow whose lotteryTag is in LotteryAvailability.supported() goes to the supported
        // first-draw destination. Any other tag goes to the generic first-draw destination.
        val directions = if (ticketFlow.isSupportedLottery()) {
            TicketFlowDirections.actionToSupportedFirstDraw(ticketFlow)
        } else {
            TicketFlowDirections.actionToFirstDraw(ticketFlow)
        }
        findNavController().navigateSafely(directions)
    }

    private fun openDrawStep(ticketFlow: TicketFlow) {
        findNavController().navigateSafely(
            TicketFlowDirections.actionToDraw(ticketFlow)
        )
    }

    private fun openBoardStep(ticketFlow: TicketFlow) {
        findNavController().navigateSafely(
            TicketFlowDirections.actionToBoard(ticketFlow)
        )
    }

    private fun openAddonStep(ticketFlow: TicketFlow) {
        findNavController().navigateSafely(
            TicketFlowDirections.actionToAddon(ticketFlow)
        )
    }

    private fun openMultiplierStep(ticketFlow: TicketFlow) {
        findNavController().navigateSafely(
            TicketFlowDirections.actionToMultiplier(ticketFlow)
        )
    }

    /**
     * Checks only the flow's lotteryTag against the supported set, nothing else about the flow.
     */
    private fun TicketFlow.isSupportedLottery(): Boolean =
        LotteryAvailability.supported().contains(lotteryTag)
}
