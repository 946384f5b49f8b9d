package display2

import android.content.Context
import app.defaults.DecimalConverter
import java.math.BigDecimal

class AmountLabel(private val amount: BigDecimal?) : AmountDescription {

    /**
     * A null amount yields an empty string rather than a formatted zero.
     */
    override fun describe(context: Context): String {
        return amount?.let { DecimalConverter.format(it, context) } ?: ""
    }
}
