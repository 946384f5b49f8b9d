/*
 * Renders an OrderWithValue by filling the orderWithValue string resource, with order as the first
 * format argument and value as the second.
 */
package display2

import android.content.Context
import app.betting.selection.OrderWithValue
import app.results.di.StringRes

internal class CountPairDescription(
    private val value: OrderWithValue,
) : OrderDescription {

    override fun describe(context: Context): String {
        return context.getString(
            StringRes.orderWithValue,
            value.order,
            value.value,
        )
    }
}
