/*
 * Adds the section spacing dimension as a top offset to an item when both it and the item above it
 * in the adapter have view type 7 or 6.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res2.DimenIds

class SectionSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // This skips position 0, which has no predecessor, and NO_POSITION (-1), which is also
        // below 1.
        if (position < 1) return

        // getDimension returns pixels as a float, and toInt truncates it.
        val spacing = view.context.resources.getDimension(DimenIds.sectionSpacing).toInt()
        val currentViewType = parent.adapter?.getItemViewType(position)
        val previousViewType = parent.adapter?.getItemViewType(position - 1)
        val shouldApply = allTypesAllowed(listOf(previousViewType, currentViewType))
        if (shouldApply) applyTopOffset(outRect, spacing)
    }

    private fun applyTopOffset(rect: Rect, top: Int) {
        rect.top = top
    }

    private fun allTypesAllowed(types: List<Int?>): Boolean {
        val allowedTypes = listOf(7, 6)
        return types.all { it in allowedTypes }
    }
}
