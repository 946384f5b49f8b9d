/*
 * Adds bottom spacing under a CARD or ROW item when the item right after it is a CARD, ROW,
 * TRAILING_CARD or TRAILING_ITEM. getItemOffsets compares each item's view type with the type at
 * the next adapter position.
 */
package app.decoration3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalvirio.di.ViewTypes

class BottomSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private val pairedTypes = setOf(ViewTypes.CARD, ViewTypes.ROW)

    private val groupedTypes = setOf(ViewTypes.CARD, ViewTypes.ROW, ViewTypes.TRAILING_CARD, ViewTypes.TRAILING_ITEM)

    private fun applyBottomOffset(outRect: Rect) {
        outRect.bottom = spacing
    }

    /**
     * Only the first type must be CARD or ROW: CARD then TRAILING_ITEM gives true, but
     * TRAILING_CARD then CARD gives false. A null type, as for the last item, gives false.
     */
    private fun isPairSpaced(first: Int?, second: Int?): Boolean {
        if (first == null || second == null) return false
        return first in pairedTypes && second in groupedTypes
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val childItemPosition = parent.getChildAdapterPosition(view)
        if (childItemPosition == RecyclerView.NO_POSITION) return

        val currentItemType = parent.adapter?.getItemViewType(childItemPosition)

        val nextItemType = if (childItemPosition < itemCount - 1) {
            parent.adapter?.getItemViewType(childItemPosition + 1)
        } else null

        if (isPairSpaced(currentItemType, nextItemType)) {
            applyBottomOffset(outRect)
        }
    }
}
