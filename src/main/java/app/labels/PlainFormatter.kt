/*
 * Labels a grid cell with its index as plain decimal text.
 */
package app.labels

import android.content.Context

class PlainFormatter : LabelProvider {
    override fun getLabel(index: Int, context: Context): String {
        return "$index"
    }
}
