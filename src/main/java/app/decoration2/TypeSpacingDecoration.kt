/*
 * Adds the type spacing dimension as a top offset to each item of view type 2, unless the item
 * just above it in the adapter has view type 1.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res2.DimenIds

class TypeSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0 and NO_POSITION both return early, so only items with a predecessor are
        // checked.
        if (position < 1) return

        val spacing = view.context.resources.getDimension(DimenIds.typeSpacing).toInt()
        val currentViewType = parent.adapter?.getItemViewType(position)
        val previousViewType = parent.adapter?.getItemViewType(position - 1)
        val shouldApply = matchesTypeRule(previousViewType, currentViewType)
        if (shouldApply) applyTopOffset(outRect, spacing)
    }

    private fun applyTopOffset(rect: Rect, top: Int) {
        rect.top = top
    }

    private fun matchesTypeRule(previous: Int?, current: Int?): Boolean {
        // Example: types 3 then 2 get the spacing, while 1 then 2 do not.
        return current == 2 && previous != 1
    }
}
