/*
 * Renders an OrderExtraRental through the colorSlot4 plurals resource. numberCount selects the
 * plural form, and order and numberCount are supplied as the two format arguments.
 */
package display2

import android.content.Context
import app.betting.selection.OrderExtraRental
import app.results.di.ColorRes

internal class QuantityDescription(
    private val value: OrderExtraRental,
) : OrderDescription {

    override fun describe(context: Context): String {
        return context.resources.getQuantityString(
            ColorRes.colorSlot4,
            value.numberCount,
            value.order,
            value.numberCount,
        )
    }
}
