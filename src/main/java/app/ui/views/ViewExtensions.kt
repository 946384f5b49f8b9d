package app.ui.views

import android.widget.Button
import android.widget.TextView
import app.resources3.StyleIds
import hold.touch.ClickListener
import hold.touch.HoldTouchListener

/**
 * Sets the text of this [TextView] to the [StyleIds.styleB] quantity string for [quantity],
 * formatted with [quantity] and [total].
 */
fun TextView.setQuantityText(quantity: Int, total: Int) {
    // quantity chooses the plural form; quantity and total then fill the format arguments, e.g. 2
    // and 5.
    text = context.resources.getQuantityString(StyleIds.styleB, quantity, quantity, total)
}

/**
 * Bind shares actions to the view.
 *
 * @param sharesActionsListener The listener to handle shares actions.
 */
fun Button.bindSharesActions(sharesActionsListener: ClickListener) {
    // The tag marks the button as bound, so later calls keep the first HoldTouchListener and
    // ignore the new listener.
    if (tag != true) {
        setOnTouchListener(HoldTouchListener(sharesActionsListener))
    }
    tag = true
}
