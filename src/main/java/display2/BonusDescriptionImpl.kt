/*
 * Turns a SportkaStaticResultValueType into localized text by choosing one string resource for
 * each type and resolving it against the given Context.
 */
package display2

import android.content.Context
import app.betting.selection.SportkaStaticValue
import app.results.di.StringRes

internal class BonusDescriptionImpl(
    private val source: SportkaStaticValue.SportkaStaticResultValueType?,
) : BonusDescription {

    override fun describe(context: Context): String {
        // The when is an expression with no else branch, so it compiles only while every enum
        // constant and null are covered; each new constant in the enum needs a branch here.
        val textId = when (source) {
            // A missing type shows the shared emptyValue text, the same text Description.Factory
            // uses for empty results.
            null -> StringRes.emptyValue
            SportkaStaticValue.SportkaStaticResultValueType.SPORTKA_BONUS -> StringRes.sportkaBonus
            SportkaStaticValue.SportkaStaticResultValueType.WIN -> StringRes.win
            SportkaStaticValue.SportkaStaticResultValueType.COUNTRY -> StringRes.country
            SportkaStaticValue.SportkaStaticResultValueType.ORDER -> StringRes.order
            SportkaStaticValue.SportkaStaticResultValueType.MATCHING_NUMBERS -> StringRes.matchingNumbers
            SportkaStaticValue.SportkaStaticResultValueType.MULTIPLIER -> StringRes.multiplier
            SportkaStaticValue.SportkaStaticResultValueType.COMBINATION -> StringRes.combination
            SportkaStaticValue.SportkaStaticResultValueType.KINGS_GAME -> StringRes.kingsGame
            SportkaStaticValue.SportkaStaticResultValueType.WINNER_COUNT -> StringRes.winnerCount
            SportkaStaticValue.SportkaStaticResultValueType.MATCHED_NUMBERS_COUNT -> StringRes.matchedNumbersCount
            SportkaStaticValue.SportkaStaticResultValueType.TIP -> StringRes.tip
            // The three POWER_SPIN constants map one to one, in the same order, onto the braraRex1
            // to braraRex3 strings.
            SportkaStaticValue.SportkaStaticResultValueType.POWER_SPIN_1 -> StringRes.braraRex1
            SportkaStaticValue.SportkaStaticResultValueType.POWER_SPIN_2 -> StringRes.braraRex2
            SportkaStaticValue.SportkaStaticResultValueType.POWER_SPIN_3 -> StringRes.braraRex3
            SportkaStaticValue.SportkaStaticResultValueType.SYMBOL -> StringRes.symbol
            SportkaStaticValue.SportkaStaticResultValueType.COLOR -> StringRes.color
            SportkaStaticValue.SportkaStaticResultValueType.HIGH_LOW -> StringRes.highLow
        }

        // getString resolves the id against the Context's current resources, so the text follows
        // the active locale.
        return context.getString(textId)
    }
}
