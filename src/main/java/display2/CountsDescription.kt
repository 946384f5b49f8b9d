/*
 * Renders an OrderWithTwoValues through the orderWithTwoValues string resource, passing order,
 * firstValue and secondValue as its three format arguments in that order.
 */
package display2

import android.content.Context
import app.betting.selection.OrderWithTwoValues
import app.results.di.StringRes

internal class CountsDescription(
    private val value: OrderWithTwoValues,
) : OrderDescription {

    override fun describe(context: Context): String {
        return context.getString(
            StringRes.orderWithTwoValues,
            value.order,
            value.firstValue,
            value.secondValue,
        )
    }
}
