/*
 * Shows a dialog listing board types taken from CalvoToViewModel. Taps on a row are passed to the
 * view model, which answers through two event streams. A selection event navigates to the online
 * board with the chosen TicketFlow, and a refresh event pops the dialog off the back stack.
 */
package cz.garrimex.loterie.lotteries.calvoto

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import calvoto.ui.FlowBoardTypeAdapter
import calvoto.ui.CalvoToArgs
import calvoto.ui.CalvoToViewModel
import app.di4.ViewTypes
import app.ui.binding3.ListHeaderBinding

class CalvoToDialogFragment : CalvoToDialogFragmentBase(
    ViewTypes.calvoTo,
    CalvoToViewModel::class
) {

    /**
     * The cast throws if the base class inflated a layout other than ListHeaderBinding.
     */
    private val binding get() = dataBinding as ListHeaderBinding

    private val argsLazy by navArgs<CalvoToArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payload from the navigation arguments is handed to the view model before the list
        // and observers are set up, so it is in place before any selection can arrive.
        viewModel.setPayload(argsLazy.flowPayload)
        setupBoardTypes()
        bindFlowObservers()
    }

    private fun bindFlowObservers() {
        observeWithViewLifecycle(viewModel.getRefreshEvent) {
            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle(viewModel.getSelectionEvent) {
            val nav = CalvoToDialogDirections.actionToOnlineBoard(ticketFlow = it)
            findNavController().navigateToDirections(nav)
        }
    }

    private fun setupBoardTypes() {
        val boardTypeAdapter = FlowBoardTypeAdapter().apply {
            // Clicks are only forwarded here. The view model decides what follows, and its
            // selection event drives the navigation set up in bindFlowObservers.
            setOnClickListener2 { selected ->
                viewModel.selectItem(selected)
            }
        }

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = boardTypeAdapter
        }

        // Each list the view model publishes replaces the adapter's rows.
        observeNonNull(viewModel.getBoardItems) {
            boardTypeAdapter.submitList(it)
        }
    }
}
