package product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res2.DimenIds

/**
 * Offsets items laid out in a two-column grid.
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views without an adapter position get no offsets.
        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
            val offset = view.context.resources.getDimension(DimenIds.gridSpacing).toInt()

            // Odd positions sit in the right column
            if (position.isOddPosition()) {
                // With a 16px offset, each column gives 8px on its inner side, for a 16px gap
                // between columns. The outer edges stay at 0.
                outRect.left = offset / 2
            } else {
                outRect.right = offset / 2
            }

            // Second row and beyond
            if (position.isInSecondRowOrLater()) {
                // Positions 0 and 1 form the first row and keep a top of 0. From position 2 on,
                // each item gets the full offset above it.
                outRect.top = offset
            }
        }
    }

    private fun Int.isOddPosition() = this % 2 == 1
    private fun Int.isInSecondRowOrLater() = this > 1
}
