/*
 * Labels an index by its dice combination code, or returns an empty string when the code is
 * unknown.
 */
package app.labels

import android.content.Context
import app.ticket.codes.DiceCombinationCodes
import app.theme3.toLabel

class NamedFormatter : LabelProvider {
    override fun getLabel(index: Int, context: Context): CharSequence {
        return DiceCombinationCodes.fromCode(index)?.toLabel(context) ?: ""
    }
}
