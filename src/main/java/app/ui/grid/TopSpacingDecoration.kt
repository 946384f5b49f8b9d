/*
 * Adds a fixed top gap above every row whose view type is the title layout, except when that row
 * is the adapter's first item.
 */
package app.ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.R

class TopSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A position of -1 means the view has no adapter position, so its offset is left as it is.
        if (position != -1) {
            val type = parent.adapter?.getItemViewType(position)
            // The type is compared with a layout ID because GameItemAdapter uses layout IDs as
            // view types.
            if(type != null && type == R.layout.item_input_title) {
                setTopOffset(position, outRect)
            }
        }
    }

    /**
     * Position 0 gets no gap, so the list does not open with empty space above its first title.
     */
    private fun setTopOffset(position: Int, outRect: Rect) {
        if(position > 0) {
            outRect.top = spacing
        }
    }
}
