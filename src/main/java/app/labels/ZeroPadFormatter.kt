/*
 * Pads an index to at least two digits, so 7 becomes 07.
 */
package app.labels

import android.content.Context

class ZeroPadFormatter : LabelProvider {
    override fun getLabel(index: Int, context: Context): String {
        return "$index".padStart(2, '0')
    }
}
