/*
 * Shows a scanned ticket as a list in a bottom sheet and turns view-model events into navigation
 * or snackbars. On view creation it builds the list config and adapter, binds the item stream to
 * the adapter through ListUpdater, and subscribes to the events. Only then does it ask the view
 * model to load the ticket, so the load's results reach observers already in place. Each snackbar
 * reports its dismissal back to the view model.
 */
package cz.garrimex.loterie.scan.scannedticket

import scannedtickets.ScannedTicketAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import config.ScanListConfig
import cz.garrimex.loterie.scan.scanning.BaseBottomSheetFragment
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase
import dagger.hilt.android.AndroidEntryPoint
import databinding.ScannedTicketBinding
import app.defaults.navigateToDirections as safeNavigate
import resources.R
import app.snackbar.makeSnackbar
import transition.openRetailTransition

@AndroidEntryPoint
class ScannedTicketFragment : BaseBottomSheetFragment<ScannedTicketBinding, ScannedTicketViewModel>(R.layout.scanned_ticket, ScannedTicketViewModel::class) {

    private fun observeViewModel() {
        // Passes the ticket, the scan graph id and the SCANNED use case to the navigation helper.
        observeEvent(viewModel.openTicket) { ticket ->
            val direction = ScannedTicketNavigation.toTicketWithUseCase(
                ticket,
                R.id.scan_graph,
                WincheckUseCase.SCANNED
            )
            findNavController().safeNavigate(direction)
        }
        // The not-winning and error cases share one snackbar path, so the view model hears of
        // either dismissal.
        observeEvent(viewModel.notWinningTicket) { showSnackbar(R.string.ticket_not_winning) }
        observeEvent(viewModel.error) { showSnackbar(R.string.scan_error) }
        observeEvent(viewModel.retailTransition) { case ->
            findNavController().openRetailTransition(case)
        }
        observeEvent(viewModel.scanHint) {
            val direction = ScannedTicketNavigation.toScanHint()
            findNavController().safeNavigate(direction)
        }
    }

    private fun showSnackbar(message: Int) {
        // onDismissed runs for every kind of dismissal, such as timeout or swipe, and the event
        // code is ignored, so each one reaches onSnackbarDismissed.
        makeSnackbar(message, Snackbar.LENGTH_LONG).addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                viewModel.onSnackbarDismissed()
            }
        }).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listConfig = ScanListConfig(requireContext())
        ScannedTicketAdapter().also {
            binding.recyclerView.adapter = it
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Each list the view model emits is handed to this adapter through ListUpdater.
            observe(viewModel.items, ListUpdater(it))
        }

        observeViewModel()
        // Called last, after the adapter and all event observers are registered.
        viewModel.loadTicket()
    }
}
