/*
 * Adds a fixed top offset to an item of view type 8 or 9 when the item just above it in the
 * adapter has view type 8 or 4. getItemOffsets reads both types, matchesTypes checks them against
 * secondTypes and firstTypes, and applyTopOffset sets the offset.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TypePairOffsetDecoration(private val topOffset: Int) : RecyclerView.ItemDecoration() {

    private val firstTypes = listOf(8, 4)
    private val secondTypes = listOf(8, 9)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val currentViewType = parent.adapter?.getItemViewType(position)
        // The first item gets null as its previous type, so it never matches.
        val previousViewType = if (position > 0) parent.adapter?.getItemViewType(position - 1) else null

        if (matchesTypes(currentViewType, previousViewType)) {
            applyTopOffset(outRect)
        }
    }

    private fun matchesTypes(current: Int?, previous: Int?): Boolean {
        return current != null && previous != null &&
                current in secondTypes && previous in firstTypes
    }

    private fun applyTopOffset(rect: Rect) {
        rect.top = topOffset
    }
}
