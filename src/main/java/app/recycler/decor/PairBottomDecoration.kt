/*
 * Draws an inset line under a pair or pair header row when the row after it in the adapter is a
 * pair row. onDraw checks each attached child through shouldDrawPairBottom. That method reads view
 * types from the adapter by position, not from neighbouring views, so the next item need not be on
 * screen. Colour, height and inset are read from resources once, when the decoration is built.
 */
package app.recycler.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.res2.ColorIds
import app.res2.DimenIds
import app.results.di.DimenRes
import app.results.di.LayoutRes

class PairBottomDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, ColorIds.pairDivider)
    }

    private val height = context.resources.getDimension(DimenIds.pairDividerHeight)
    private val inset = context.resources.getDimension(DimenRes.pairDividerInset)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            if (shouldDrawPairBottom(view, parent)) {
                // The band starts at the child's bottom edge and extends down by height, narrowed
                // by inset on both sides; for a child spanning 0 to 400 with an inset of 16, it
                // covers 16 to 384.
                canvas.drawRect(
                    view.left + inset,       // Left
                    view.bottom.toFloat(),   // Top
                    view.right - inset,      // Right
                    view.bottom + height,    // Bottom
                    paint
                )
            }
        }
    }

    // A line is drawn under a pair or pair header item only when the next item is a pair item.
    private fun shouldDrawPairBottom(view: View, parent: RecyclerView): Boolean {
        // With 5 items lastIndex is 4, so position 4 never has a next item; with no adapter it is
        // 0, and no valid position passes the later bounds check.
        val lastIndex = parent.adapter?.itemCount?.dec() ?: 0
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        val isPairBottom = parent.adapter?.getItemViewType(position) in listOf(
            LayoutRes.pairItem,
            LayoutRes.pairHeaderItem
        )
        // The bounds check keeps the position + 1 lookup from reading past the last item.
        val nextIsN = position < lastIndex &&
                parent.adapter?.getItemViewType(position.inc()) == LayoutRes.pairItem
        return isPairBottom && nextIsN
    }
}
