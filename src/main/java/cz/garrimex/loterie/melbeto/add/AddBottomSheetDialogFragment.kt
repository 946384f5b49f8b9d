/*
 * Shows a bottom sheet listing lotteries in a two-column grid and sends the user's pick back to
 * the screen beneath it. The navigation payload reaches the view model in onCreate, before any
 * view exists. Once the view is created, the list and observers are wired up, and only then are
 * the items loaded. Result events are written into the previous back-stack entry's saved state
 * under the result's use-case key, while dismiss events pop the sheet.
 */
package cz.garrimex.loterie.melbeto.add

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.melbeto.AddBottomSheetDialogFragmentArgs
import app.melbeto.AddTicketViewModel
import app.melbeto.LotteryItemAdapter
import app.ui.ticket.ResultsHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.melbeto.add.model.AddTicketResult
import product.R
import product.SpacingItemDecoration

class AddBottomSheetDialogFragment :
    Hilt_AddBottomSheetDialogFragment<AddTicketViewModel, ResultsHeaderBinding>(
        R.layout.dialog_add_bottom_sheet,
        AddTicketViewModel::class,
    ) {

    private val args: AddBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the payload is set before loadLotteryItems is called from
        // onViewCreated.
        viewModel.setAddPayload(args.addPayload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupRecycler()
        observeResults()
        // Called last, after the adapter and all observers are registered, so the loaded items and
        // any events they cause have a listener.
        viewModel.loadLotteryItems()
    }

    private fun setupRecycler() {
        val adapter = LotteryItemAdapter()
        // A tap only forwards the item to the view model; closing and publishing happen through
        // the events observed in observeResults.
        adapter.setOnClickListener2 { item ->
            viewModel.onLotterySelected(item)
        }

        with(binding.listView) {
            layoutManager = GridLayoutManager(requireContext(), 2)
            this.adapter = adapter
            addItemDecoration(SpacingItemDecoration())
        }

        // Each emitted list replaces the adapter's contents through submitList.
        observeNonNull(viewModel.lotteryItems) { lotteries ->
            adapter.submitList(lotteries)
        }
    }

    private fun observeResults() {
        observeWithViewLifecycle(viewModel.dismissEvents) {
            navigateBack()
        }
        observeWithViewLifecycle(viewModel.resultEvents) { result ->
            publishResult(result)
        }
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    // Hands the result to the screen that opened this sheet, keyed by its use case
    private fun publishResult(result: AddTicketResult) {
        // With no previous entry the result is dropped. Nothing is popped here, so closing the
        // sheet is left to dismissEvents.
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set(result.useCaseKey, result)
    }
}
