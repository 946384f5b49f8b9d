/*
 * Picks navigation directions for the bet flow by skin. Each method returns the BetFormDirections
 * action for ZODIAC and the BetActions action for ASTRONOMICAL_CLOCK.
 */
package app.astro2

import androidx.navigation.NavDirections
import app.zodiac.ZodiacWidgetType
import cz.garrimex.loterie.selbelor.flow.betresult.BetResultArgument
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration

/**
 * ZODIAC uses the BetFormDirections directions and ASTRONOMICAL_CLOCK uses the BetActions directions.
 */
class BetActionRouter(
    private val skin: ZodiacWidgetType
) {

    fun createAction(): NavDirections {
        // The skin's tracking value becomes the dialog's "skin" string argument.
        val baseType = skin.trackingValue

        // This is used as an expression with no else branch, so every ZodiacWidgetType value must
        // have a branch in each method here.
        return when (skin) {
            ZodiacWidgetType.ZODIAC -> BetFormDirections.actionToDrataTixDialog(baseType)
            ZodiacWidgetType.ASTRONOMICAL_CLOCK -> BetActions.drataTixDialog(baseType)
        }
    }

    fun createBottomSheetAction(stakeAndDuration: StakeAndDuration): NavDirections {
        return when (skin) {
            ZodiacWidgetType.ZODIAC ->
                BetFormDirections.actionToBottomSheet(stakeAndDuration)
            ZodiacWidgetType.ASTRONOMICAL_CLOCK ->
                BetActions.bottomSheet(stakeAndDuration)
        }
    }

    fun createCloseAction(): NavDirections {
        return when (skin) {
            ZodiacWidgetType.ZODIAC ->
                BetFormDirections.actionToHome()
            ZodiacWidgetType.ASTRONOMICAL_CLOCK ->
                BetActions.closeDialog()
        }
    }

    fun createBetResultAction(orderId: String): NavDirections {
        val baseType = skin.trackingValue
        // Wraps the single order id in a one-element list, tagged with the skin's tracking value.
        val betResult = BetResultArgument(listOf(orderId), baseType)

        return when (skin) {
            ZodiacWidgetType.ZODIAC ->
                BetFormDirections.actionToBetResult(betResult)
            ZodiacWidgetType.ASTRONOMICAL_CLOCK ->
                BetActions.betResult(betResult)
        }
    }
}
