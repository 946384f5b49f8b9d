/*
 * Describes an order count by inserting it into the countFormat string resource.
 */
package display2

import android.content.Context
import app.results.di.StringRes

class CountLabel(
    private val count: Int,
) : OrderDescription  {

    override fun describe(context: Context): String {
        return context.getString(
            StringRes.countFormat,
            count
        )
    }
}
