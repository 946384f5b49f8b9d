/*
 * Gives each list item a bottom gap. Items whose adapter view type is FOOTER (2) get
 * lastItemSpacing, and all others get spacing.
 */
package app.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val spacing: Int, private val lastItemSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position keep their offsets unchanged. A missing adapter gives
        // a null type, which falls back to the regular spacing.
        if (position == RecyclerView.NO_POSITION) return
        applyBottomSpacing(outRect, parent.adapter?.getItemViewType(position))
    }

    private fun applyBottomSpacing(rect: Rect, viewType: Int?) {
        rect.bottom = when (viewType) {
            ViewType.FOOTER -> lastItemSpacing
            else -> spacing
        }
    }

    private object ViewType {
        const val FOOTER = 2
    }
}
