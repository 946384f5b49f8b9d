package app.defaults

import android.content.Context
import app.res2.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A rent jackpot (Mini renta): the monthly amount, in whole crowns.
 */
fun BigDecimal.formatAnnuity(context: Context): String =
    context.getString(R.string.annuity_monthly, convert().format(context, roundingMode = RoundingMode.DOWN))

/**
 * A rent jackpot paid for a number of years (Extra renta): the monthly amount and the years.
 */
fun BigDecimal.formatAnnuityForYears(context: Context, years: Int): String =
    context.getString(R.string.annuity_monthly_for_years, convert().format(context, roundingMode = RoundingMode.DOWN), years)
