/*
 * Sets up a six-column cube grid with spacing, a CubeAdapter and click handling, then optionally
 * feeds it lists from a controller's lifecycle state.
 */
package app.lottery

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.defaults.observeNonNull
import app.res2.DimenIds
import app.toolbar.BindingBottomSheet
import app.ui.decoration.SpacingItemDecoration

fun RecyclerView.setupGrid(
    context: Context,
    spacing: Int = context.resources.getDimension(DimenIds.gridSpacing).toInt(),
    onItemClick: ((StakeItem) -> Unit)? = null
): CubeAdapter {
    val adapter = CubeAdapter().also {
        it.setOnClickListener2(onItemClick)
    }

    // Type 2 items span two of the six columns, so the footer fills a third of a row.
    layoutManager = GridLayoutManager(context, 6).also { lm ->
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 2 take two columns, all others one
            override fun getSpanSize(position: Int): Int {
                // Reads the RecyclerView's adapter, which is null until it is assigned below, and
                // until then every position spans one column.
                return this@setupGrid.adapter?.let {
                    when (it.getItemViewType(position)) {
                        2 -> 2
                        else -> 1
                    }
                } ?: 1
            }
        }
    }

    addItemDecoration(SpacingItemDecoration(spacing))
    this.adapter = adapter
    (itemAnimator as SimpleItemAnimator).apply {
        // Without change animations, a selection toggle rebinds a cell in place instead of
        // cross-fading it.
        supportsChangeAnimations = false
    }

    return adapter
}

fun RecyclerView.bindGrid(
    fragment: BindingBottomSheet<*>,
    controller: LifecycleProvider,
    spacing: Int = fragment.resources.getDimension(DimenIds.gridSpacing).toInt(),
    onItemClick: ((StakeItem) -> Unit)? = null
) {
    val adapter = setupGrid(fragment.requireContext(), spacing, onItemClick)

    // Lists emitted by the controller's lifecycleState reach the adapter through the fragment's
    // observer.
    fragment.observeNonNull(controller.lifecycleState) {
        adapter.submitList(it)
    }
}
