/*
 * Draws a thin colored bar above every RecyclerView item except the one at adapter position 0.
 * getItemOffsets makes room for the bar by pushing each such item down by dividerHeight, and
 * onDraw then paints that same gap, narrowed by horizontalInset on both sides. The two methods use
 * the same position test, so changing one without the other leaves either an empty gap or a bar
 * drawn over item content.
 */
package app.lottery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.res2.DimenIds as CommonDimens

class DividerItemDecoration(
    context: Context,
    private val horizontalInset: Int = context.resources.getDimensionPixelSize(CommonDimens.dimenRef6),
    @ColorRes color: Int = ColorIds.colorAccent,
) : RecyclerView.ItemDecoration() {
    /**
     * Used both as the reserved gap and as the bar height, so offset and drawing always match.
     */
    private val dividerHeight = context.resources.getDimensionPixelSize(DimenIds.dimenMargin)
    private val paint: Paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        // Resolves the color resource to a color value once, so onDraw does no resource lookups.
        paint.color = ContextCompat.getColor(context, color)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Views without a bound adapter position report -1, so they get no gap, the same as the
        // first item.
        val hasOverlapDecoration = parent.getChildAdapterPosition(view) > 0

        if (hasOverlapDecoration) {
            outRect.top = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Skips the child at adapter position 0 (and removed views); each other child gets a bar
        // inset by horizontalInset on both sides in the space above its top edge.
        parent.children.filter { parent.getChildAdapterPosition(it) > 0 }.forEach { view ->
            c.drawRect(
                view.left.toFloat() + horizontalInset,
                view.top.toFloat() - dividerHeight,
                view.right.toFloat() - horizontalInset,
                view.top.toFloat(),
                paint
            )
        }
    }
}
