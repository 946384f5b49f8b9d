/*
 * Picks a results title once at construction: a fixed string when amount is null, otherwise a
 * plural string keyed and formatted by amount.
 */
package app.ui.title

import android.content.Context
import app.resources3.StringIds
import app.resources3.StyleIds

class ResultsTitle(context: Context, amount: Int?) {
    /**
     * Titulek vysledku.
     */
    val title: String = if (amount == null) {
        context.getString(StringIds.stringUpperD0)
    } else {
        context.resources.getQuantityString(StyleIds.styleJ, amount, amount)
    }
}
