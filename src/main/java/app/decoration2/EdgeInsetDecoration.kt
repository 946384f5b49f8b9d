/*
 * Pads every item with spacing on its right and, at adapter position 0 only, also on its left, so
 * neighbouring items are one spacing apart and the first item gets a leading gap.
 */
package app.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeInsetDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        outRect.left = if (position == 0) spacing else 0
        outRect.right = spacing
    }
}
