/*
 * Labels a draw with its number as plain decimal text.
 */
package app.talmerix

import android.content.Context

internal class NumberLabel(private val value: Long) : LabelItem {

    override fun label(context: Context): String {
        return value.toString()
    }
}
