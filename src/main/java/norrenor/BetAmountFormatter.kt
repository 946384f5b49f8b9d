/*
 * Turns a jackpot into display text, using an annuity format for the two annuity lotteries and a
 * rounded-down money format otherwise. The branches are tried in order, so an annuity lottery that
 * lacks its annuity data falls through to the plain value. Only a jackpot with no value shows the
 * unavailable string.
 */
package norrenor

import android.content.Context
import app.defaults.convert
import app.defaults.format
import app.defaults.formatAnnuity
import app.defaults.formatAnnuityForYears
import app.draw.Jackpot
import app.results.di.StringRes
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.RoundingMode

object BetAmountFormatter {
    fun formatBetAmount(
        jackpot: Jackpot, context: Context
    ): String {
        return when {
            // EXTRA_RENTA needs both annuity and annuityLength; if the length is missing, it drops
            // to the value branch.
            jackpot.lotteryTag == LotteryTag.EXTRA_RENTA && jackpot.annuity != null && jackpot.annuityLength != null -> {
                jackpot.annuity!!.formatAnnuityForYears(
                    context = context,
                    years = jackpot.annuityLength!!
                )
            }

            jackpot.lotteryTag == LotteryTag.MINI_RENTA && jackpot.annuity != null -> {
                jackpot.annuity!!.formatAnnuity(
                    context = context
                )
            }


            jackpot.value != null -> {
                val amount = jackpot.value
                // If convert gives null, the result is an empty string, not the unavailable text.
                val value = amount?.let { it.convert() }
                val status: String? = if (amount != null && value != null) {
                    // RoundingMode.DOWN cuts fractions toward zero, so a displayed amount never
                    // exceeds the real value.
                    value.format(
                        context = context,
                        roundingMode = RoundingMode.DOWN
                    )
                } else {
                    null
                }
                status ?: ""
            }

            else -> context.getString(StringRes.jackpotUnavailable)
        }
    }
}
