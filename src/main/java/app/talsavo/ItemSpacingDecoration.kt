/*
 * Gives the first item outerSpacing on its left, every later item itemSpacing on its left, and the
 * last item outerSpacing on its right. Gaps between items therefore come only from left offsets.
 */
package app.talsavo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res2.DimenIds

/**
 * Simple item decoration providing horizontal spacing between the items.
 *
 * Currently only works horizontally.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With a single item, position 0 is also the last, so both its left and right offsets are
        // outerSpacing.
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        val leftSpace = if (parent.getChildAdapterPosition(view) == 0) {
            getDimensionPixels(parent, DimenIds.outerSpacing)
        } else {
            getDimensionPixels(parent, DimenIds.itemSpacing)
        }
        val rightSpace = if (isLast) {
            getDimensionPixels(parent, DimenIds.outerSpacing)
        } else {
            0
        }
        outRect.right = rightSpace
        outRect.left = leftSpace
    }

    private fun getDimensionPixels(view: RecyclerView, dimenRes: Int): Int {
        // getDimension returns a float pixel value, and toInt truncates it, so 7.8 becomes 7.
        val dimen = view.context.resources.getDimension(dimenRes)
        return dimen.toInt()
    }

}
