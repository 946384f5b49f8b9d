/*
 * Summarizes a subscription option as a comma-separated list of draw names, each wrapped in the
 * drawNameFormat string.
 */
package app.lottery.labels

import android.content.Context
import app.items2.SingleChoiceOptionForSubscription
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.DrawName

class SingleDrawSummary(
    private val option: SingleChoiceOptionForSubscription,
    private val context: Context
) : DrawSummary {

    /**
     * Recomputed on each read; Mini Renta gets one fixed label regardless of its draws.
     */
    override val summaryText: String
        get() = when (option.lotteryTag) {
            // Mini Renta shows a general label instead of draw names.
            LotteryTag.MINI_RENTA -> context.getString(StringIds.miniRentaDraw)
            else -> buildDrawSummary()
        }

    private fun buildDrawSummary(): String {
        // An empty draws list produces an empty string.
        return option.draws.joinToString { drawName ->
            formatDrawLabel(drawName)
        }
    }

    /**
     * Names go through DrawNameLabel, so an unmatched name does not throw here.
     */
    private fun formatDrawLabel(drawName: DrawName): CharSequence {
        val name = DrawNameLabel(drawName, option.lotteryTag).buildLabel(context)
        return context.getString(StringIds.drawNameFormat, name)
    }
}
