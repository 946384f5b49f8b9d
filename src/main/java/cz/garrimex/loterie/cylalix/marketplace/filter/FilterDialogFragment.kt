/*
 * Lets the user edit marketplace filter rules and hands the result back to the screen that opened
 * it. `onCreate` seeds the view model with the rules from the navigation arguments.
 * `onViewCreated` then builds the list and subscribes to two events. A refresh event just closes
 * the dialog. A rules event writes the rules under `"KEY_DATA_SET_RULES"` into the previous
 * back-stack entry, which `MarketplaceFragment` observes, and then closes.
 */
package cz.garrimex.loterie.cylalix.marketplace.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.loterie.cylalix.model.DataSetRules
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.observeWithViewLifecycle as observeEvent
import app.defaults.observeNonNull
import app.defaults.popBackStackSafely
import filter.ListItem
import app.filter.FilterAdapter
import app.filter.RangeCallback
import app.ui.binding4.ToolbarListBinding
import app.filter.FilterDialogArgs
import app.filter.CylalixFilterViewModel
import cylalix.R

@AndroidEntryPoint
class FilterDialogFragment : MarketplaceFilterHiltBase<CylalixFilterViewModel, ToolbarListBinding>(
    R.layout.dialog_filter,
    CylalixFilterViewModel::class
) {
    /**
     * Resolved lazily, on first access in `onCreate`.
     */
    private val args: FilterDialogArgs by navArgs()

    private fun setupList() {
        val adapter = FilterAdapter().apply {
            setOnClickListener2 { onItemClicked(it) }
            // The min listener drives the size range and the max listener drives the price range.
            // Each receives both bounds.
            minListener = RangeCallback { min, max -> onSizeRangeChanged(min, max) }
            maxListener = RangeCallback { min, max -> onPriceRangeChanged(min, max) }
        }

        with(binding) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            recyclerView.adapter = adapter
        }

        with(viewModel) {
            observeNonNull(getListItems()) { adapter.submitList(it) }
        }
    }

    private fun observeEvents() {
        with(viewModel) {
            observeEvent(getRefreshEvents()) { onDismiss() }
            observeEvent(getRulesEvents()) { onRulesResult(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // Runs in `onCreate` rather than `onViewCreated`, so recreating only the view does not
            // reapply the argument rules.
            applyPredefinedRules(args.rules)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeEvents()
    }

    private fun onItemClicked(it: ListItem) {
        viewModel.onItemClicked(it)
    }

    private fun onSizeRangeChanged(
        min: Int,
        max: Int
    ) {
        viewModel.setSizeRange(min, max)
    }

    private fun onPriceRangeChanged(
        min: Int,
        max: Int
    ) {
        viewModel.setPriceRange(min, max)
    }

    private fun onDismiss() {
        // Used for the refresh event, which closes without sending anything back.
        findNavController().popBackStackSafely()
    }

    // Hands the chosen rules back to the previous destination before closing
    private fun onRulesResult(it: DataSetRules) {
        val navController = findNavController()
        // If there is no previous entry, the rules are dropped, but the dialog still closes.
        navController.previousBackStackEntry?.savedStateHandle
            ?.set("KEY_DATA_SET_RULES", it)
        // Popping must come after the write, because afterwards `previousBackStackEntry` would
        // name a different entry.
        navController.popBackStack()
    }

    companion object
}
