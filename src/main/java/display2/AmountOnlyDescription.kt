/*
 * Formats a nullable amount with the prefixedAmount string resource, and gives an empty string
 * when the amount is null.
 */
package display2

import android.content.Context
import app.defaults.formatAmount
import app.results.di.StringRes
import java.math.BigDecimal

class AmountOnlyDescription(
    private val amount: BigDecimal?,
) : CountDescription {

    override fun describe(context: Context): String {
        return amount?.let {
            it.formatAmount(context, StringRes.prefixedAmount)
        }.orEmpty()
    }
}
