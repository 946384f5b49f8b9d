package cz.garrimex.loterie.manualcontrol.flow.drawid

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.base.BaseFragment
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import dagger.hilt.android.AndroidEntryPoint
import databinding.SelectDrawIdBinding
import javax.inject.Inject
import manualcontrol.R
import app.defaults.navigateSafely
import navigation.popBack
import observers.ConnectivityObserver
import retailnavigation.handleRetailTransition
import tracking.Tracker
import trackingevents.TrackingScreen
import trackingmodel.Workflow
import ui.ResourceProvider

@AndroidEntryPoint
public class SelectDrawIdFragment : BaseFragment<SelectDrawIdBinding, SelectDrawIdViewModel>(
    R.layout.select_draw_id,
    SelectDrawIdViewModel::class
) {
    private val navArgs by navArgs<DrawIdArgs>()

    @Inject
    public lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls run once per fragment instance. The flow is handed over before loadDrawIds
        // starts.
        viewModel.init(navArgs.ticketFlow)
        viewModel.loadDrawIds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so each recreated view gets its own observer.
        viewLifecycleOwner.lifecycle.addObserver(ConnectivityObserver(this))
        // Screen tracking is tied to viewLifecycleOwner and follows each view instance.
        tracker.trackScreen(
            viewLifecycleOwner,
            TrackingScreen(
                navArgs.ticketFlow.lotteryTag,
                "KontrolaSazky",
                Workflow.GAME_CHECK_BET
            )
        )
        val context = requireContext()
        binding.resourceProvider = ResourceProvider(context)
        observeFlow()
        // Called after observeFlow so the observers are already attached.
        viewModel.onViewCreated()
    }

    private fun observeFlow() {
        // SummaryStep pops back to the existing summary and DrawStep goes forward. Any other step
        // causes no navigation.
        viewModel.ticketFlow.observeEvent { ticketFlow ->
            when (ticketFlow.step) {
                is SummaryStep -> findNavController().popBack()
                is DrawStep -> findNavController().navigateSafely(TicketFlowDirections.actionToDrawStep(ticketFlow))
            }
        }
        viewModel.retailTransition.observeEvent { findNavController().handleRetailTransition(it) }
    }
}
