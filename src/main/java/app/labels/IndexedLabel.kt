/*
 * Returns the string-array entry for a one-based index, so index 1 gives element 0.
 */
package app.labels

import android.content.Context
import app.resources.LayoutIds

class IndexedLabel(
    private val index: Int
) {
    fun label(context: Context): String {
        return context.resources.getStringArray(LayoutIds.indexedLabels)[index - 1]
    }
}
