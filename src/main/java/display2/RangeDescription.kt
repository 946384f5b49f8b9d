package display2

import android.content.Context
import app.defaults.DecimalConverter
import app.results.di.StringRes
import java.math.BigDecimal

class RangeDescription(
    private val min: BigDecimal?,
    private val max: BigDecimal?,
) : AmountDescription {

    /**
     * Each bound is formatted only when present; a missing bound reaches the format as null.
     */
    override fun describe(context: Context): String {
        val minStr = min?.let { DecimalConverter.formatAmount(it, context) }
        val maxStr = max?.let {
            // The upper bound uses its own amountUpperBound formatting.
            DecimalConverter.formatAmount(it, context, StringRes.amountUpperBound)
        }
        return context.getString(StringRes.amountRange, minStr, maxStr)
    }
}
