/*
 * Adds top spacing above a TRAILING_ITEM only when it directly follows an ITEM. Every other pair
 * of types gets no offset. getItemOffsets reads the view types of the item and of the previous
 * adapter position, and sets outRect.top when that pair matches.
 */
package app.decoration3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalvirio.di.ViewTypes

class TypePairTopSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private fun applyTopOffset(outRect: Rect) {
        outRect.top = spacing
    }

    private fun isTypePairSpaced(currentItemType: Int?, previousItemType: Int?): Boolean {
        if (currentItemType == null || previousItemType == null) return false
        return currentItemType == ViewTypes.TRAILING_ITEM && previousItemType == ViewTypes.ITEM
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State

    ) {
        val childItemPosition = parent.getChildAdapterPosition(view)
        if (childItemPosition == RecyclerView.NO_POSITION) return

        val currentItemType = parent.adapter?.getItemViewType(childItemPosition)

        // The first position has no previous item, so the null type makes isTypePairSpaced return
        // false.
        val prevItemType = if (childItemPosition > 0) {
            parent.adapter?.getItemViewType(childItemPosition - 1)
        } else null

        if (isTypePairSpaced(currentItemType, prevItemType)) {
            applyTopOffset(outRect)
        }
    }
}
