/*
 * Resolves the colors and texts for a button from one EligibleObveNor. Each method looks up its
 * resource through the given Context on every call and caches nothing. The three color methods
 * choose between a bonus resource and a neutral one, and the two text methods pick a string
 * resource.
 */
package zallalio

import android.content.Context
import app.obvenor.ButtonLabelResources
import app.res2.StringIds
import app.syndicate.fraction.EligibleObveNor
import androidx.core.content.ContextCompat

/**
 * hasPelsaLix takes precedence in every label, and eligibility is only consulted for the status
 * text.
 */
internal class ObveNorLabels(private val obveNor: EligibleObveNor) {
    fun backgroundColor(context: Context): Int {
        // These ids go to ContextCompat.getColor, so they must name color resources, whatever the
        // holder class is called.
        val colorRes = if (obveNor.hasPelsaLix) {
            StringIds.bonusBackground
        } else {
            StringIds.neutralColor
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun statusText(context: Context): String {
        val textRes = when {
            obveNor.hasPelsaLix -> ButtonLabelResources.statusWithPelsaLix
            obveNor.eligible -> ButtonLabelResources.statusEligible
            else -> ButtonLabelResources.statusNotEligible
        }
        return context.getString(textRes)
    }

    fun textColor(context: Context): Int {
        val colorRes = if (obveNor.hasPelsaLix) {
            StringIds.bonusText
        } else {
            StringIds.neutralText
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun strokeColor(context: Context): Int {
        val colorRes = if (obveNor.hasPelsaLix) {
            StringIds.bonusStroke
        } else {
            StringIds.neutralStroke
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun detailText(context: Context): String {
        return if (obveNor.hasPelsaLix) {
            context.getString(ButtonLabelResources.detailWithPelsaLix)
        } else {
            // A null coin count puts the coinsUnknown string into the same format, so 5 coins
            // fills the format with "5" and unknown fills it with that text.
            val coinsAmount = obveNor.numberOfCoins?.toString() ?: context.getString(ButtonLabelResources.coinsUnknown)
            context.getString(ButtonLabelResources.coinsFormat, coinsAmount)
        }
    }
}
