package app.defaults

import android.content.Context
import app.res2.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** The amount to two decimal places, as prices are shown. */
fun BigDecimal.round(): BigDecimal = setScale(2, RoundingMode.HALF_UP)

/** The same amount without trailing zeros, never in exponent form: 10.00 gives 10, 2.50 gives 2.5. */
fun BigDecimal.normalize(): BigDecimal = stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }

/**
 * The amount with no trailing decimal zeros, thousands grouped by [separator] and a decimal comma,
 * filled into [stringRef]: 1234.50 gives "1 234,5". The last decimal is rounded by [roundingMode], by default half
 * up as [round] and formatAmount round amounts: 4.345 gives "4,35".
 */
fun BigDecimal.format(
    context: Context,
    stringRef: Int = R.string.amount_format,
    separator: Char = ' ',
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String {
    val symbols = DecimalFormatSymbols(Locale("cs", "CZ")).apply {
        groupingSeparator = separator
        decimalSeparator = ','
    }
    return context.getString(stringRef, DecimalFormat("#,##0.##", symbols).apply { this.roundingMode = roundingMode }.format(this))
}
