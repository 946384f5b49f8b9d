/*
 * Chooses the string resource for a picker label. The primary and secondary number labels apply
 * only to the two lotteries named in getLabelRes; every other lottery or input type gets the
 * fallback label.
 */
package ticket.selection

import app.model.title.InputType
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag

object SelectionLabels {
    private fun getFallbackLabelRes() = StringIds.fallbackLabel
    private fun getLabelResForInput(inputType: InputType): Int {
        return when (inputType) {
            InputType.PRIMARY_NUMBERS -> StringIds.primaryNumbersLabel
            InputType.SECONDARY_NUMBERS -> StringIds.secondaryNumbersLabel
            else -> getFallbackLabelRes()
        }
    }

    fun getLabelRes(
        inputType: InputType,
        lotteryTag: LotteryTag
    ): Int {
        return when (lotteryTag) {
            LotteryTag.EUROMILIONY, LotteryTag.EUROJACKPOT -> getLabelResForInput(inputType)
            else -> getFallbackLabelRes()
        }

    }
}
