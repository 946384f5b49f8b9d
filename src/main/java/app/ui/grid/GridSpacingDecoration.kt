/*
 * Gives items of one view type equal spacing on all four sides in a RecyclerView, while the item
 * at adapter position 0 gets no spacing.
 */
package app.ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.RawIds

/**
 * Adds uniform vertical and horizontal spacing around items of
 * [RawIds.spacedType] in a RecyclerView, except at position 0.
 */
class GridSpacingDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {
    private fun applyInsets(position: Int, rect: Rect) {
        // At position 0 the rect is left as passed in, so a first item of this type gets no
        // spacing.
        if (position > 0) {
            rect.bottom = verticalSpacing
            rect.top = verticalSpacing
            rect.right = horizontalSpacing
            rect.left = horizontalSpacing
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Views being removed or not yet bound report NO_POSITION and are skipped; a missing
        // adapter yields a null type, which never matches.
        if (position != RecyclerView.NO_POSITION) {
            val itemType = parent.adapter?.getItemViewType(position)
            if (itemType == RawIds.spacedType) {
                applyInsets(position, outRect)
            }
        }
    }
}
