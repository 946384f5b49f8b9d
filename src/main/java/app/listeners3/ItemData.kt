/*
 * Groups a label view, its text item and the numbers that decide its highlight.
 */
package app.listeners3

import android.widget.TextView
import app.draw3.SealedItemBase
import app.draw3.Selectable

internal data class ItemData(
    val textView: TextView,
    val textItem: SealedItemBase,
    val numbers: List<Selectable>,
)
