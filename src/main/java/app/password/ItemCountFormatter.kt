/*
 * Turns a count into the plural string for Label.itemCount; the Long is truncated to Int first.
 */
package app.password

import android.content.Context
import app.ids.Label

object ItemCountFormatter {

    fun formatCount(count: Long, context: Context): String {
        val c = count.toInt()
        return context.resources.getQuantityString(Label.itemCount, c, c)
    }
}
