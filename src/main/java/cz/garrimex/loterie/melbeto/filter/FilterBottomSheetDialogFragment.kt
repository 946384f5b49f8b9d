/*
 * Shows a bottom sheet of filter items in a two-column grid, where each tap toggles a filter in
 * the view model. Close events pop the sheet. Apply events write the FilterTicketsPayload into the
 * previous back-stack entry's saved state under its use-case key and then pop. There are no
 * navigation args and no explicit load call here; the grid fills whenever filterItems emits.
 */
package cz.garrimex.loterie.melbeto.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.filter.ui.FilterAdapter
import app.filter.ui.FilterTicketsViewModel
import app.ui.ticket.TicketActionsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import product.R
import product.SpacingItemDecoration

class FilterBottomSheetDialogFragment :
    Hilt_FilterBottomSheetDialogFragment<FilterTicketsViewModel, TicketActionsBinding>(
        R.layout.dialog_filter_bottom_sheet,
        FilterTicketsViewModel::class,
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupRecycler()
        observeResults()
    }

    private fun setupRecycler() {
        val adapter = FilterAdapter()
        // Toggling only changes view-model state; nothing reaches the previous screen until an
        // apply event arrives.
        adapter.setOnClickListener2 { item ->
            viewModel.toggleFilter(item)
        }

        with(binding.itemList) {
            layoutManager = GridLayoutManager(requireContext(), 2)
            this.adapter = adapter
            addItemDecoration(SpacingItemDecoration())
        }

        observeNonNull(viewModel.filterItems) { lotteries ->
            adapter.submitList(lotteries)
        }
    }

    private fun observeResults() {
        observeWithViewLifecycle(viewModel.closeEvents) {
            navigateBack()
        }
        observeWithViewLifecycle(viewModel.applyEvents) { result ->
            publishResult(result)
        }
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    // Hands the filter to the screen that opened this sheet, keyed by its use case
    private fun publishResult(result: FilterTicketsPayload) {
        val navController = findNavController()
        // Stored under the payload's own useCaseKey, so the opener must read the same key. If
        // there is no previous entry, the value is dropped.
        navController.previousBackStackEntry?.savedStateHandle
            ?.set(result.useCaseKey, result)
        // Pops right after writing, so the sheet closes once the filter is handed over; this uses
        // plain popBackStack rather than popBackStackSafely.
        navController.popBackStack()
    }
}
