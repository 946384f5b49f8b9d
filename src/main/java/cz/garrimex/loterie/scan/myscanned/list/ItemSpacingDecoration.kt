/*
 * Adds a fixed bottom gap after every list row except the last.
 */
package cz.garrimex.loterie.scan.myscanned.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space below each row of the list but the last. */
class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // For 3 rows, positions 0 and 1 get the gap; a view with no adapter position gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = spacing
    }
}
