/*
 * Builds a quantity text from a plural resource and appends a suffix when the quantity is zero.
 */
package app.syndicate.label

import android.content.Context
import app.resources3.SyndicateResourceIds.StringIds
import app.resources3.SyndicateResourceIds.StyleIds

class QuantityLabel(private val quantity: Int, private val pluralRes: Int) {
    fun getText(context: Context): String {
        // The plural form is chosen by pluralRes, not by quantity, and the format arguments are
        // quantity and then pluralRes.
        val text = context.resources.getQuantityString(
            StyleIds.quantityOfTotal, pluralRes, quantity, pluralRes
        )
        // A quantity of 0 appends zeroSuffix; any other value appends nothing through orEmpty.
        val textForOne = if (quantity == 0) context.getString(StringIds.zeroSuffix) else null
        return "$text${textForOne.orEmpty()}"
    }
}
