/*
 * Formats an optional amount for display, giving an empty string when the amount is null.
 */
package display2

import android.content.Context
import app.defaults.format
import java.math.BigDecimal

class AmountLabel(private val amount: BigDecimal?) : AmountDescription {

    override fun describe(context: Context): String {
        return amount?.let { it.format(context) } ?: ""
    }
}
