/*
 * Handles taps on ClickableSpan ranges of its own text unless the text is selectable, in which
 * case touch handling is left to AppCompatTextView.
 */
package markdown.text

import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 *  A clickable TextView
 */
internal class ClickableTextView(context: Context) : AppCompatTextView(context) {
    private var textSelectable: Boolean = false

    private fun findClickableSpans(event: MotionEvent): Array<ClickableSpan?> {
        val textX = event.x.toInt()
        val textY = event.y.toInt()

        // Converts view coordinates to layout coordinates: a touch at x=120 with 16 px of left
        // padding and scrollX 0 maps to layoutX 104.
        val layoutX = textX - totalPaddingLeft + scrollX
        val layoutY = textY - totalPaddingTop + scrollY

        val layout = layout
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(layoutY), layoutX.toFloat())

        // Passing the same start and end returns the spans that cover that single character
        // offset.
        return (text as Spannable).getSpans(offset, offset, ClickableSpan::class.java)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        performClick()
        if (textSelectable) {
            return super.onTouchEvent(event)
        }

        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_DOWN) {
            return false
        }

        val clickableSpans = findClickableSpans(event)

        if (clickableSpans.isNotEmpty()) {
            if (event.action == MotionEvent.ACTION_UP) {
                clickableSpans[0]!!.onClick(this)
            }
            // Returning true on ACTION_DOWN keeps the gesture with this view so the matching
            // ACTION_UP arrives; only ACTION_UP runs onClick, and only on the first span found.
            return true
        }

        return false
    }

    /**
     * Performs the click action associated with this view.
     * @return true if an OnClickListener was called.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun setTextIsSelectable(selectable: Boolean) {
        super.setTextIsSelectable(selectable)
        textSelectable = selectable
    }
}
