/*
 * Formats BigDecimal amounts and percentages into localized string resources and converts between
 * fractions and percents. Each formatter rounds with setScale first, then formats the double
 * through a DecimalFormat built with Czech locale symbols. The percent formatters turn a fraction
 * into a percent and reuse formatAmount, so a percent is shown in whole units by default.
 */
package app.defaults

import android.content.Context
import app.locale.CzechLocaleZone
import app.res2.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

fun BigDecimal.formatAmount(
    context: Context,
    stringRef: Int = R.string.amount_format,
    scale: Int = 0,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
    groupingSeparator: Char = ' '
): String {
    // The pattern comes from the default locale; only the symbols are replaced, and the grouping
    // separator is then overridden.
    val decimalFormat = (NumberFormat.getInstance() as DecimalFormat)
        .apply {
            decimalFormatSymbols = DecimalFormatSymbols(CzechLocaleZone.locale)
                .apply { this.groupingSeparator = groupingSeparator }
        }
    // Rounding happens before formatting, e.g. 1234.5 at scale 0 with HALF_UP becomes 1235.
    return context.getString(stringRef, decimalFormat.format(setScale(scale, roundingMode).toDouble()))
}

fun BigDecimal.formatPercentCount(
    context: Context,
    count: Int
): String {
    // A fraction of 0.256 becomes 25.600, then formatAmount rounds it to 26.
    return context.getString(R.string.percent_count, fractionToPercent().formatAmount(context), count)
}

fun BigDecimal.formatPercent(
    context: Context,
): String {
    return context.getString(R.string.percent, fractionToPercent().formatAmount(context))
}

fun BigDecimal.fractionToPercent(): BigDecimal =
    multiply(BigDecimal.valueOf(100))

/**
 * Dividing by 100 always terminates, so this exact divide cannot throw.
 */
fun BigDecimal.percentToFraction(): BigDecimal =
    divide(BigDecimal.valueOf(100))

fun BigDecimal.formatCurrency(
    context: Context,
    stringRef: Int = R.string.amount_format
): String {
    // The pattern always gives two decimals and groups by three, so 1234.5 prints as "1 234,50"
    // with a non-breaking space.
    val decimalFormat = DecimalFormat("#,##0.00")
        .apply {
            decimalFormatSymbols = DecimalFormatSymbols(CzechLocaleZone.locale)
                .apply {
                    groupingSeparator = '\u00A0'
                    decimalSeparator = ','
                }
        }
    return context.getString(stringRef, decimalFormat.format(setScale(2, RoundingMode.HALF_UP).toDouble()))
}

/** The amount in whole units, rounded half up, as formatAmount shows it by default. */
fun BigDecimal.convert(): BigDecimal = setScale(0, RoundingMode.HALF_UP)

/** The amount as a bet amount: the same value in the normal form that [normalize] gives. */
fun BigDecimal.toDecimal(): BigDecimal = normalize()

/** A price as the trackers send it: two decimal places. */
fun BigDecimal.toTrackingPrice(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
