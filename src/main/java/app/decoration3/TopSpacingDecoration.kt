/*
 * Adds top spacing above every ITEM except where the item just before it is a HEADER or TITLE, so
 * items sit flush under a heading but are separated from each other. getItemOffsets compares each
 * item's type with the previous position's type.
 */
package app.decoration3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalvirio.di.ViewTypes

class TopSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private val typeSet = setOf(ViewTypes.HEADER, ViewTypes.TITLE)

    private fun applyTopOffset(outRect: Rect) {
        outRect.top = spacing
    }

    private fun isTopSpaced(currentItemType: Int?, previousItemType: Int?): Boolean {
        if (currentItemType == null || previousItemType == null) return false
        return currentItemType == ViewTypes.ITEM && previousItemType !in typeSet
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

        // Position 0 has no predecessor, so prevItemType is null and the first item never gets the
        // gap.
        val prevItemType = if (childItemPosition > 0) {
            parent.adapter?.getItemViewType(childItemPosition - 1)
        } else null

        if (isTopSpaced(currentItemType, prevItemType)) {
            applyTopOffset(outRect)
        }
    }
}
