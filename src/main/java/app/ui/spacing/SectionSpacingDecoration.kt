/*
 * Sets vertical spacing on RecyclerView items according to their adapter view type. Top spacers
 * get top space only, sections get section space above and item space below, plain items get item
 * space above, and overlapping items get negative space.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.defaults.resolveDimen
import app.lottery.ui3.LayoutIds
import app.res2.DimenIds

class SectionSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, keep the offsets they
        // came in with.
        if (position == RecyclerView.NO_POSITION) return

        val viewType = parent.adapter?.getItemViewType(position)
        val context = view.context

        // A null adapter or an unlisted view type matches no branch and leaves outRect as
        // received.
        when (viewType) {
            LayoutIds.topSpacedLayout -> {
                outRect.setVerticalOffsets(context.resolveDimen(DimenIds.topSpacing), 0)
            }
            LayoutIds.sectionLayout -> {
                outRect.setVerticalOffsets(context.resolveDimen(DimenIds.sectionSpacing), context.resolveDimen(DimenIds.itemSpacing))
            }
            LayoutIds.itemLayout -> {
                outRect.setVerticalOffsets(context.resolveDimen(DimenIds.itemSpacing), 0)
            }
            LayoutIds.overlappingLayout -> {
                // The negative top pulls this item up by itemSpacing, so it overlaps the item
                // above it.
                outRect.setVerticalOffsets(-context.resolveDimen(DimenIds.itemSpacing), 0)
            }
        }
    }

    private fun Rect.setVerticalOffsets(top: Int, bottom: Int) {
        this.top = top
        this.bottom = bottom
    }
}
