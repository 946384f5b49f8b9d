/*
 * Builds lottery label text: one method resolves an optional tag to its name or subtitle,
 * normalizes and formats an optional amount, and fills both into one string resource. Another
 * method picks one of three style pairs at random, and neither keeps state between calls.
 */
package app.melvedor.text

import android.content.Context
import app.defaults.format
import app.defaults.normalize
import app.lottery.util2.getLotteryTagName
import app.lottery.util2.getLotteryTagSubtitle
import app.navigation3.StringIds
import app.navigation3.StyleIds
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import kotlin.random.Random

object AmountLabelFormatter {

    /**
     * Formats the label of [tag] and [amount] into a localized string.
     * [isSubtitle] selects the subtitle label of the lottery instead of its name.
     */
    fun formatTagAndAmount(
        context: Context,
        tag: LotteryTag?,
        amount: BigDecimal?,
        isSubtitle: Boolean
    ): String {
        // A null tag gives null whatever isSubtitle is, and that null is still passed into the
        // format arguments.
        val tagName = when {
            isSubtitle && tag != null -> tag.getLotteryTagSubtitle(context)
            !isSubtitle && tag != null -> tag.getLotteryTagName(context)
            else -> null
        }

        val normalizedAmount = amount?.normalize()
        val amountText = normalizedAmount?.format(context)

        return context.getString(StringIds.tagWithAmount, tagName, amountText)
    }

    /**
     * Each call builds a fresh three-item list and draws from the default Random, so repeated
     * calls can return the same option.
     */
    fun pickOption(): MelveDorOption = buildList {
        add(MelveDorOption(StyleIds.firstOptionPrimary, StyleIds.firstOptionSecondary))
        add(MelveDorOption(StyleIds.secondOptionPrimary, StyleIds.secondOptionSecondary))
        add(MelveDorOption(StyleIds.thirdOptionPrimary, StyleIds.thirdOptionSecondary))
    }.random(Random)
}
