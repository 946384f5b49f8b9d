/*
 * Labels an index with its price: the index times the base price, then rounded and formatted, so
 * index 3 at base 2.50 yields 7.50.
 */
package app.labels

import android.content.Context
import app.defaults.format
import app.defaults.round
import java.math.BigDecimal

class PriceFormatter(
    private val basePrice: BigDecimal
) : LabelProvider {
    override fun getLabel(index: Int, context: Context): CharSequence {
        return BigDecimal.valueOf(index.toLong()).multiply(basePrice).let { amount ->
            (amount.round()).format(context)
        }
    }
}
