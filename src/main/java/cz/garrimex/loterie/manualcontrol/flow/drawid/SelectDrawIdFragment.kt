/*
 * Shows the draw-id selection step of a ticket flow. onCreate hands the ticket flow from the
 * navigation arguments to the view model and starts loading draw ids. onViewCreated registers a
 * connectivity observer on the view lifecycle and attaches screen tracking. It builds the tracking
 * screen from the flow's lottery tag, a fixed screen name and ScreenRoute.GAME. It then sets a
 * resource provider on the binding and subscribes to the view model's events. Only after that does
 * it notify the view model that the view exists. A summary step pops back, a draw step navigates
 * forward, and retail transitions go to the shared transition helper.
 */
package cz.garrimex.loterie.manualcontrol.flow.drawid

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.manualcontrol.flow.BaseFragment
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import dagger.hilt.android.AndroidEntryPoint
import databinding.SelectDrawIdBinding
import javax.inject.Inject
import manualcontrol.R
import app.defaults.navigateToDirections as navigateSafely
import app.defaults.popBackStackSafely as popBack
import observers.ConnectivityObserver
import app.errors2.LotteryScreenProvider
import app.screen.ScreenRoute
import app.tracking4.ScreenTracker
import transition.openRetailTransition as handleRetailTransition
import ui.ResourceProvider

@AndroidEntryPoint
public class SelectDrawIdFragment : BaseFragment<SelectDrawIdBinding, SelectDrawIdViewModel>(
    R.layout.select_draw_id,
    SelectDrawIdViewModel::class
) {
    private val navArgs by navArgs<DrawIdArgs>()

    @Inject
    public lateinit var tracker: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(navArgs.ticketFlow)
        // Started in onCreate, so a view recreation (for example after returning from the back
        // stack) does not request the ids again.
        viewModel.loadDrawIds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the view lifecycle, so a fresh observer is added for each new view and
        // follows that view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(ConnectivityObserver(this))
        tracker.attach(
            viewLifecycleOwner,
            LotteryScreenProvider(
                navArgs.ticketFlow.lotteryTag,
                "KontrolaSazky",
                ScreenRoute.GAME
            )
        )
        val context = requireContext()
        binding.resourceProvider = ResourceProvider(context)
        observeFlow()
        // Called after observeFlow so that any event the view model emits in response already has
        // a subscriber.
        viewModel.onViewCreated()
    }

    private fun observeFlow() {
        // The when is a statement, so steps other than SummaryStep and DrawStep are ignored here.
        viewModel.ticketFlow.observeEvent { ticketFlow ->
            when (ticketFlow.step) {
                is SummaryStep -> findNavController().popBack()
                is DrawStep -> findNavController().navigateSafely(TicketFlowDirections.actionToDrawStep(ticketFlow))
            }
        }
        viewModel.retailTransition.observeEvent { findNavController().handleRetailTransition(it) }
    }
}
