/*
 * Renders a SportkaOrderWithPostfixAndNumbers as a plural string resource, filled with order and
 * numberCount as its format arguments.
 */
package display2

import android.content.Context
import app.betting.selection.SportkaOrderWithPostfixAndNumbers
import app.results.di.ColorRes

internal class OrderQuantityDescription(
    private val value: SportkaOrderWithPostfixAndNumbers,
) : OrderDescription {

    override fun describe(context: Context): String {
        // numberCount is passed twice: first as the quantity that selects the plural form, then as
        // the second format argument after order.
        return context.resources.getQuantityString(
            ColorRes.colorSlot5,
            value.numberCount,
            value.order,
            value.numberCount,
        )
    }
}
