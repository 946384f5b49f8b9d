/*
 * Base fragment that shows a selection grid in a six-column RecyclerView and sends taps to its
 * view model. It rebinds only the positions that change when a selection changes, and calls the
 * subclass's navigateToSummary once the view model emits a flow that has reached SummaryStep. The
 * grid and its observers are set up in onViewCreated, so they are tied to the view's lifecycle and
 * not the fragment's.
 */
package app.ticketui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.model.stake.SelectionGridItem
import app.state.ErrorPresentation
import app.toolbar.BindingFragment
import app.ui.ListBaseBinding
import app.ui.grid.GameItemAdapter
import app.ui.grid.TopSpacingDecoration
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridChangePayload
import kotlin.reflect.KClass
import app.board.items.ListItem
import app.resources.R
import app.resources.RawIds

abstract class GridInputsFragment<VM : GridInputsViewModel>(viewModelClass: KClass<VM>) :
    BindingFragment<ListBaseBinding, VM>(RawIds.fragment_multiplier, viewModelClass) {

    abstract fun navigateToSummary(ticket: TicketFlow)

    private fun observeTicketFlow() {
        observeWithViewLifecycle(this.viewModel.flowEvents) {
            onFlowUpdated(it)
        }
    }

    private fun onFlowUpdated(flow: TicketFlow) {
        // Only a SummaryStep causes navigation. Any other step the view model emits is ignored
        // here.
        if (flow.step !is SummaryStep) return
        navigateToSummary(flow)
    }

    private fun setupGrid() {
        val adapter = GameItemAdapter()
        adapter.itemListener = object : GameItemAdapter.ItemDetailsListener {
            override fun onDetailsSelected(item: SelectionGridItem) = onItemClicked(item)
        }

        val gridLayoutManager =
            GridLayoutManager(context, 6).apply {
                // The lookup reads this manager's spanCount of 6, so squares take one sixth of a
                // row and the title takes the whole row.
                spanSizeLookup = GridSpanSizeLookup(adapter, this)
            }

        // Change animations are turned off below, so notifyItemChanged rebinds a square in place
        // rather than cross-fading it on every tap.
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            this.adapter = adapter

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(
                TopSpacingDecoration(
                    resources.getDimension(R.dimen.dimenRef5).toInt()
                )
            )
        }
        // A full list is submitted only when new grid items are emitted. Later selection changes
        // use the position-based path below.
        observeNonNull(this.viewModel.gridItems) { submitItems(adapter, it) }
        observeWithViewLifecycle(this.viewModel.itemChangeEvents) {
            updateChangedItems(adapter, it)
        }
    }

    private fun onItemClicked(item: SelectionGridItem) {
        this.viewModel.onGridItemSelected(item)
    }

    private fun submitItems(adapter: GameItemAdapter, items: List<ListItem>) {
        adapter.submitList(items)
    }

    private fun updateChangedItems(adapter: GameItemAdapter, payload: GridChangePayload) {
        // The positions were computed against the displayed list, which includes the title at
        // index 0, so they index the adapter directly.
        for (change in payload.changeItemsPositions) {
            adapter.notifyItemChanged(change)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The layout binding's variable receives an ErrorPresentation built from the context, not
        // the screen's view model.
        binding.setViewModel(ErrorPresentation(this.requireContext()))
        setupGrid()
        observeTicketFlow()
    }

    /**
     * Sizes grid cells by view type, so selection squares pack side by side while headers span the
     * row.
     */
    class GridSpanSizeLookup(
        private val adapter: GameItemAdapter,
        private val layoutManager: GridLayoutManager
    ) : GridLayoutManager.SpanSizeLookup() {

        // Selection items take a single span, every other item fills the row
        override fun getSpanSize(position: Int): Int {
            val itemViewType = adapter.getItemViewType(position)
            // With spanCount 6, a square returns 1 and packs six per row, while a title returns 6
            // and sits alone on its row.
            return if (itemViewType == R.layout.item_input_grid_square) {
                1 } else {
                layoutManager.spanCount
            }
        }
    }
}
