/*
 * Draws a divider drawable under a list child when that child and the child after it both have
 * view type 4, 13 or 15. onDraw fetches the drawable once per pass and returns without drawing if
 * none is found. It then stretches the divider across the RecyclerView's width inside its
 * horizontal padding.
 */
package app.decoration2

import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.results.di.DrawableRes
import app.text.ColorUtils

class GroupDividerDecoration : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerDrawable =
            ColorUtils.getDrawable(parent.context, DrawableRes.listDivider) ?: return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Draws the divider below the first child of each adjacent pair whose view types all match
        for (chunk in parent.children.windowed(2)) {
            val child = chunk.first()

            if (isDividerType(chunk.map { parent.getChildViewHolder(it).itemViewType })) {
                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                val bottom = top + dividerDrawable.intrinsicHeight
                dividerDrawable.setBounds(left, top, right, bottom)
                dividerDrawable.draw(canvas)
            }
        }
    }

    private fun isDividerType(types: List<Int>): Boolean {
        return types.all {
            it in listOf(4, 13, 15)
        }
    }
}
