package app.ui.grid

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.defaults.resolveDimen
import app.res2.DimenIds
import app.resources.DrawableIds
import app.resources.RawIds

/**
 * Draws a divider below a header item that is immediately followed by
 * a number item.
 *
 * The divider is drawn with spacing equal to [DimenIds.dimenRef9]
 * below the bottom of the header, and inset by [DimenIds.dimenRef7]
 * from the parent RecyclerView's horizontal padding.
 */
class SectionDividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * Returns `true` if the first element is a header and the second
     * is a number item. Returns `false` if the list has only one element.
     */
    private fun isHeaderFollowedByItem(itemTypes: List<Int>): Boolean {
        // first() throws on an empty list; onDraw only passes two-element windows. A missing
        // second element yields false.
        val isCurrentFirstHeader = itemTypes.first() == RawIds.headerType
        val isSecondItem = itemTypes.getOrNull(1) == RawIds.numberType

        return isCurrentFirstHeader && isSecondItem
    }

    /**
     * Adds top spacing of [DimenIds.dimenRef11] to number items other than
     * the one at position 0; other items get the default offsets.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 never gets top spacing. Only number items get dimenRef11 above them.
        parent.getChildAdapterPosition(view)
            .takeIf { it != 0 && it != RecyclerView.NO_POSITION }
            ?.let { parent.adapter?.getItemViewType(it) }
            ?.takeIf { it == RawIds.numberType }
            ?.let {
                outRect.top = view.context.resolveDimen(DimenIds.dimenRef11)
                // Returning here skips super, which would reset outRect to zero.
                return
            }

        super.getItemOffsets(outRect, view, parent, state)
    }

    /**
     * Iterates over pairs of adjacent children and draws the divider
     * drawable between them when the pair matches
     * [isHeaderFollowedByItem].
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the drawable cannot be loaded, no dividers are drawn.
        ContextCompat.getDrawable(parent.context, DrawableIds.sectionDivider)?.also { divider ->
            val marginHorizontal = parent.context.resolveDimen(DimenIds.dimenRef7)
            val marginVertical = parent.context.resolveDimen(DimenIds.dimenRef9)

            // Each window is a pair of adjacent attached children in layout order. With fewer than
            // two children, no window is produced.
            parent.children.windowed(size = 2, step = 1, partialWindows = false)
                .forEach { views ->
                    val current = views.first()
                    val left = parent.paddingLeft + marginHorizontal
                    val right = parent.width - parent.paddingRight - marginHorizontal
                    // The divider sits below the header's bottom margin plus the spacing. For
                    // example, bottom 100, margin 8 and spacing 16 give top 124, with the bottom
                    // at 124 plus the drawable's height.
                    val top = current.bottom + (current.layoutParams as RecyclerView.LayoutParams).bottomMargin + marginVertical
                    val bottom = top + divider.intrinsicHeight

                    val viewTypes = views.map {
                        parent.getChildViewHolder(it).itemViewType
                    }

                    // Only a header directly followed by a number item gets a divider; other pairs
                    // are skipped.
                    if (isHeaderFollowedByItem(viewTypes)) {
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(canvas)
                    }
                }
        }
    }
}
