/*
 * Describes an order by filling scoreFormat with the value's order first and its number count
 * second.
 */
package display2

import android.content.Context
import app.betting.selection.OrderWithPostfixAndNumbersSpecialValue
import app.results.di.StringRes

class ScoreLabel(
    private val value: OrderWithPostfixAndNumbersSpecialValue,
) : OrderDescription  {

    override fun describe(context: Context): String {
        return context.getString(
            StringRes.scoreFormat,
            value.order,
            value.numberCount
        )
    }
}
