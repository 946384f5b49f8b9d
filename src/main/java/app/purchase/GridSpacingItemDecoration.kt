/*
 * Adds spacing around the grid cells of the draw option list. Each view's adapter view type
 * decides whether it gets offsets, and its span index decides which side gets the horizontal gap.
 */
package app.purchase

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.RawIds

class GridSpacingItemDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed, or not yet bound to an adapter position, have no view type and so
        // get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter
        val viewType = adapter?.getItemViewType(position)
        // Only the listed option types are spaced. Description and title rows keep zero offsets.
        if (isFullSpanType(viewType)) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            setOffsets(outRect, layoutParams.spanIndex)
        }
    }

    private fun isFullSpanType(viewType: Int?): Boolean {
        return listOf(
            RawIds.item_options_multiple_choice,
            RawIds.item_options_single_choice,
            RawIds.item_options_single_choice_full_span,
            RawIds.item_options_subscription_date,
            RawIds.item_options_bet_amount
        ).contains(viewType)
    }

    /**
     * Every spaced cell gets top spacing. The first column gets the gap on its right and later
     * columns on their left. For example, with horizontalSpacing 8, span 0 gets left 0 and right
     * 8, and span 1 gets left 8 and right 0, which leaves 16 between two columns.
     */
    private fun setOffsets(outRect: android.graphics.Rect, spanIndex: Int) {
        outRect.top = verticalSpacing
        outRect.left = if (spanIndex == 0) 0 else horizontalSpacing
        outRect.right = if (spanIndex > 0) 0 else horizontalSpacing
    }
}
