/*
 * Formats a lower and an upper amount into the amountRange string, formatting the upper one with
 * amountUpperBound and the lower one with the default format.
 */
package display2

import android.content.Context
import app.defaults.formatAmount
import app.results.di.StringRes
import java.math.BigDecimal

class RangeDescription(
    private val min: BigDecimal?,
    private val max: BigDecimal?,
) : AmountDescription {

    override fun describe(context: Context): String {
        val minStr = min?.let { it.formatAmount(context) }
        val maxStr = max?.let {
            it.formatAmount(context, StringRes.amountUpperBound)
        }
        // A null bound is still passed as a null format argument rather than being dropped from
        // the call.
        return context.getString(StringRes.amountRange, minStr, maxStr)
    }
}
