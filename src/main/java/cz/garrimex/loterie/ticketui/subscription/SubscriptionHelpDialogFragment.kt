/*
 * Shows help items from CyriLiaViewModel as a vertical list in a bottom sheet, and closes the
 * sheet by navigating up whenever the view model's refreshEvent fires. onViewCreated first expands
 * the sheet, then sets up both observers, which need the view and binding to exist.
 */
package cz.garrimex.loterie.ticketui.subscription

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.cyrilia.CyriLiaAdapter
import app.cyrilia.CyriLiaViewModel
import app.resources.RawIds
import app.ui.BaseRecyclerButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SubscriptionHelpDialogFragment :
    SubscriptionHelpFragmentBase<BaseRecyclerButtonsBinding, CyriLiaViewModel>(
        RawIds.dialog_subscription_help,
        CyriLiaViewModel::class
    ) {

    private fun observeNavigateUp() {
        // The event's value is ignored, and each emission pops this dialog off the navigation back
        // stack.
        observeWithViewLifecycle(viewModel.refreshEvent) { navigateUp() }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun setupRecyclerView() {
        val adapter = CyriLiaAdapter()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        observeNonNull(viewModel.items) { adapter.submitList(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        observeNavigateUp()
        setupRecyclerView()
    }
}
