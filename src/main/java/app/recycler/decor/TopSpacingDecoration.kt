/*
 * Adds top spacing, through item offsets, only to rows whose adapter view type is in
 * excludedTypes. Every other row is returned without any change to outRect.
 */
package app.recycler.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.results.di.LayoutRes

class TopSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val excludedTypes = listOf(
        LayoutRes.spacedItem
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION)
            return

        val type = parent.adapter?.getItemViewType(position)

        // A null type, for example when there is no adapter, matches no listed type and gets no
        // spacing.
        if (isExcludedType(type))
            applyTopSpacing(outRect)
    }

    private fun applyTopSpacing(outRect: Rect) {
        // Only the top is set; this method does not change the other sides of outRect.
        outRect.top = spacing
    }

    private fun isExcludedType(type: Int?): Boolean {
        for (excludedType in excludedTypes) {
            if (type == excludedType)
                return true
        }
        return false
    }
}
