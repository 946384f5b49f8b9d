package app.defaults

import android.content.Context
import app.locale.CzechLocaleZone
import app.res2.StyleIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * @return string representation of Long number
 * with space as grouping separator.
 */
fun Long.formatNumberWithSpaces(context: Context): String {
    // Default-locale instance; only its symbols are replaced below.
    val formatter = NumberFormat.getInstance() as DecimalFormat
    // Grouping uses a space, so 1234567 formats as "1 234 567" before it goes into the
    // formattedNumber string.
    val symbols = DecimalFormatSymbols(CzechLocaleZone.locale)
    symbols.groupingSeparator = ' '
    formatter.decimalFormatSymbols = symbols
    return context.getString(StyleIds.formattedNumber, formatter.format(this))
}

fun percentOf(part: Int, total: Int): Int {
    // Truncates toward zero: percentOf(1, 3) = 33. Total 0 gives 0 for part 0 and Int.MAX_VALUE
    // for a positive part.
    return ((part.toDouble() / total) * 100).toInt()
}

/** The infix and extension form of [percentOf] that the syndicate callers use: `shares percentOf total`. */
@JvmName("percentOfExtension")
infix fun Int.percentOf(total: Int): Int = percentOf(this, total)
