/*
 * Draws a horizontal divider at the top edge of each visible child whose view type is one of two
 * divided layouts. The colour is picked once at construction, from whether lotteryTag is among the
 * default filters. onDraw walks the attached children and asks shouldDrawDivider about each one.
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
import app.results.di.LayoutRes
import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults

class DividerDecoration(
    lotteryTag: LotteryTag,
    context: Context
) : RecyclerView.ItemDecoration() {

    private val colorRes = if (lotteryTag in FilterDefaults.defaultFilters()) ColorIds.highlightDivider else ColorIds.divider
    private val lineHeight = context.resources.getDimension(DimenIds.dividerHeight)
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, colorRes)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            if (shouldDrawDivider(view, parent)) {
                // The top and bottom coordinates lie half the line height on either side of the
                // child's top edge.
                canvas.drawRect(
                    view.left.toFloat(),
                    view.top + lineHeight / 2,
                    view.right.toFloat(),
                    view.top - lineHeight / 2,
                    paint
                )
            }
        }
    }

    private fun shouldDrawDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A child whose adapter position is not known reports NO_POSITION and gets no divider.
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        val adapter = parent.adapter
        // With no adapter the type is null, which matches neither listed layout, so no divider is
        // drawn.
        val type = adapter?.getItemViewType(position)
        return type in listOf(
            LayoutRes.dividedItem,
            LayoutRes.secondDividedItem
        )
    }
}
