package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration for adding spaces between items in RecyclerView.
 */
class SpacingItemDecoration(
    // Space size in pixels
    private val spacing: Int,

    // Orientation: 0 adds the space to the right, 1 adds it to the bottom
    private val spanCount: Int = 1,

    // True to leave the last item without spacing. False otherwise.
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // With includeEdge, the last item keeps the default offsets, so no space follows it.
        if (itemPosition == itemCount - 1 && includeEdge) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // Any spanCount other than 0 or 1 leaves outRect untouched, giving no spacing.
        if (0 == spanCount) {
            outRect.right = spacing
            return
        }
        if (1 == spanCount) {
            outRect.bottom = spacing
        }
    }
}
