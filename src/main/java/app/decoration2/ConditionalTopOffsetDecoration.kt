/*
 * Gives an item with adapter view type 4 a fixed top offset when the item just before it in the
 * adapter has view type 8. getItemOffsets reads both types and passes them to
 * shouldApplyTopOffset, which decides whether applyTopOffset runs.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ConditionalTopOffsetDecoration(private val topOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val currentType = parent.adapter?.getItemViewType(position)
        // Position 0 has no predecessor, so previousType is null and the check fails for the first
        // item.
        val previousType = if (position > 0) parent.adapter?.getItemViewType(position - 1) else null

        if (shouldApplyTopOffset(currentType, previousType)) {
            applyTopOffset(outRect)
        }
    }

    private fun shouldApplyTopOffset(currentType: Int?, previousType: Int?): Boolean {
        return currentType != null && previousType != null &&
                currentType == 4 && previousType == 8
    }

    private fun applyTopOffset(rect: Rect) {
        rect.top = topOffset
    }
}
