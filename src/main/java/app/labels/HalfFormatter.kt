/*
 * Labels an index by its truncated half, so index 5 shows 2.
 */
package app.labels

import android.content.Context

class HalfFormatter : LabelProvider {
    override fun getLabel(index: Int, context: Context): CharSequence {
        return "${index / 2}"
    }
}
