/*
 * Adds spacing around homepage grid items from one base value, with outer edges getting three
 * times it, so 8 gives 24. Full-span items get that on both sides, column 0 on the left, column 1
 * on the right, the carousel type only spacing below, and only first-row items get a top gap.
 */
package app.homepage.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class TileSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val edgeSpacing = spacing * 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position, for example while being removed, so no
        // offsets are set.
        if (position == -1) return

        val adapter = parent.adapter
        val type = adapter?.getItemViewType(position)
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

        val top = if (isEdgeItem(position, lp)) edgeSpacing else 0

        when {
            // View type 7 is the carousel row
            type == 7 -> {
                outRect.bottom = spacing
            }
            // This is checked before spanIndex, so for a full-span item, both sides get edgeSpacing whatever
            // its span index.
            lp.isFullSpan -> {
                outRect.right = edgeSpacing
                outRect.left = edgeSpacing
                outRect.bottom = 0
                outRect.top = top
            }
            lp.spanIndex == 0 -> {
                outRect.left = edgeSpacing
                outRect.right = 0
                outRect.bottom = 0
                outRect.top = top
            }
            lp.spanIndex == 1 -> {
                outRect.left = 0
                outRect.right = edgeSpacing
                outRect.bottom = 0
                outRect.top = top
            }
        }
    }

    /**
     * Position 1 counts only in column 1; after a full-span first item it sits in column 0 and
     * gets no top gap.
     */
    private fun isEdgeItem(position: Int, lp: StaggeredGridLayoutManager.LayoutParams): Boolean =
        (position == 0 && lp.isFullSpan) ||
            (position == 0 && lp.spanIndex == 0) ||
            (position == 1 && lp.spanIndex == 1)
}
