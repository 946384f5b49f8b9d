/*
 * Paints a white strip below each visible DIVIDED_ITEM whose next item has a different type,
 * marking where a run of such items ends. onDraw walks the attached children and looks up the
 * current and next view types through the adapter. It then draws the strip from the child's bottom
 * edge down by spacing pixels. It sets no offsets, so it reserves no room for the strip.
 */
package app.decoration3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.dalvirio.di.ViewTypes

class DividerDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = Color.WHITE
    }

    private fun shouldDivide(currentItemType: Int?, nextItemType: Int?): Boolean {
        if (currentItemType == null || nextItemType == null) return false
        return currentItemType == ViewTypes.DIVIDED_ITEM && ViewTypes.DIVIDED_ITEM != nextItemType
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val currentItemPosition = parent.getChildAdapterPosition(child)
            // A child with no adapter position reports a negative value and is skipped.
            if (currentItemPosition < 0) continue

            val currentItemType = parent.adapter?.getItemViewType(currentItemPosition)

            val nextItemPosition = currentItemPosition + 1
            // The last item has no next position, so nextItemType is null and no divider is drawn
            // under it.
            val nextItemType = if ((parent.adapter?.itemCount ?: 0) > nextItemPosition) {
                parent.adapter?.getItemViewType(nextItemPosition)
            } else null

            // Draws a strip of the given height directly below the child.
            if (shouldDivide(currentItemType, nextItemType)) {
                c.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    child.right.toFloat(),
                    (child.bottom + spacing).toFloat(),
                    dividerPaint
                )
            }
        }
    }
}
