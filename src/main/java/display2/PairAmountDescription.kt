package display2

import android.content.Context
import app.defaults.DecimalConverter
import java.math.BigDecimal

class PairAmountDescription(
    private val amount: BigDecimal?,
) : AmountDescription {

    /**
     * Shows the amount and its double, e.g. 50 gives "50", a newline, a slash, a non-breaking
     * space, then "100".
     */
    override fun describe(context: Context): String {
        // A null amount gives an empty string.
        return if (amount == null) {
            ""
        } else {
            val fullAmount = DecimalConverter.formatAmount(amount, context)
            val doubledAmount = DecimalConverter.formatAmount(
                amount.multiply(BigDecimal.valueOf(2)),
                context,
            )
            listOf(fullAmount, doubledAmount).joinToString("\n/\u00A0")
        }
    }

}
