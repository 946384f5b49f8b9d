/*
 * Adds a fixed bottom offset under a list row when that row is a draw row or one of two slot
 * layouts and the row directly after it is a control row. Every other row keeps its default
 * offsets.
 */
package app.lottery.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di4.ViewTypes
import app.results.di.LayoutRes

class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    private val groupViewTypes =
        listOf<Int>(
            ViewTypes.itemLotteryDraw,
            LayoutRes.layoutSlot10,
            LayoutRes.layoutSlot6,
        )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)

        // A view without an adapter position gets no spacing.
        if (position == RecyclerView.NO_POSITION) return

        val currentType = parent.adapter?.getItemViewType(position)
        // The last row has no successor, so nextType is null and shouldAddSpacing returns false
        // for it.
        val nextType =
            if (position < itemCount - 1) {
                parent.adapter?.getItemViewType(position + 1)
            } else {
                null
            }

        if (shouldAddSpacing(currentType, nextType)) {
            applyBottomSpacing(outRect)
        }
    }

    private fun shouldAddSpacing(
        current: Int?,
        next: Int?,
    ): Boolean =
        when {
            current == null || next == null -> false
            else -> {
                val isCurrentGroup = groupViewTypes.contains(current)
                // Example: a draw row at position 2 followed by a control row at 3 gets
                // bottomSpacing; the same row followed by another draw row gets none.
                val isNextTag = next == ViewTypes.itemLotteryControl
                isCurrentGroup && isNextTag
            }
        }

    private fun applyBottomSpacing(outRect: Rect) {
        outRect.bottom = bottomSpacing
    }
}
