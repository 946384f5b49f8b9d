package display2

import android.content.Context
import app.betting.selection.StaticValue
import app.results.di.StringRes

internal class BonusDescriptionImpl(
    private val source: StaticValue.StaticValueType?,
) : BonusDescription {

    /**
     * With no else branch, adding a StaticValueType constant breaks compilation until it gets a
     * string here.
     */
    override fun describe(context: Context): String {
        val textId = when (source) {
            // A missing type shows the same text as an empty result.
            null -> StringRes.emptyValue
            StaticValue.StaticValueType.SPORTKA_BONUS -> StringRes.sportkaBonus
            StaticValue.StaticValueType.WIN -> StringRes.win
            StaticValue.StaticValueType.COUNTRY -> StringRes.country
            StaticValue.StaticValueType.ORDER -> StringRes.order
            StaticValue.StaticValueType.MATCHING_NUMBERS -> StringRes.matchingNumbers
            StaticValue.StaticValueType.MULTIPLIER -> StringRes.multiplier
            StaticValue.StaticValueType.COMBINATION -> StringRes.combination
            StaticValue.StaticValueType.KINGS_GAME -> StringRes.kingsGame
            StaticValue.StaticValueType.WINNER_COUNT -> StringRes.winnerCount
            StaticValue.StaticValueType.MATCHED_NUMBERS_COUNT -> StringRes.matchedNumbersCount
            StaticValue.StaticValueType.TIP -> StringRes.tip
            StaticValue.StaticValueType.POWER_SPIN_1 -> StringRes.braraRex1
            StaticValue.StaticValueType.POWER_SPIN_2 -> StringRes.braraRex2
            StaticValue.StaticValueType.POWER_SPIN_3 -> StringRes.braraRex3
            StaticValue.StaticValueType.SYMBOL -> StringRes.symbol
            StaticValue.StaticValueType.COLOR -> StringRes.color
            StaticValue.StaticValueType.HIGH_LOW -> StringRes.highLow
        }

        return context.getString(textId)
    }
}
