/*
 * Shows an amount next to its double, as two formatted amounts separated by a line break, a slash
 * and a non-breaking space; a null amount gives an empty string.
 */
package display2

import android.content.Context
import app.defaults.formatAmount
import java.math.BigDecimal

class PairAmountDescription(
    private val amount: BigDecimal?,
) : AmountDescription {

    override fun describe(context: Context): String {
        return if (amount == null) {
            ""
        } else {
            val fullAmount = amount.formatAmount(context)
            // For example, an amount of 5 gives the formatted 5, a newline, a slash and a no-break
            // space, then the formatted 10.
            val doubledAmount = (amount.multiply(BigDecimal.valueOf(2))).formatAmount(
                context,
            )
            listOf(fullAmount, doubledAmount).joinToString("\n/\u00A0")
        }
    }

}
