/*
 * Supplies screen data for a review dialog: product builds a ScreenData with route OTHER, and its
 * screen name is a fixed label chosen by the dialog's position.
 */
package rating.dialog

import app.errors2.ProductProvider
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.rating.dialog.ReviewDialogPosition

class ReviewDialogMessageProvider(
    private val dialogPosition: ReviewDialogPosition,
) : ProductProvider {
    override val product: ScreenData
        get() = ScreenData(
            type = ScreenRoute.OTHER,
            screenName = messageText()
        )

    fun messageText(): String {
        return when (dialogPosition) {
            ReviewDialogPosition.BET_SUCCESS -> "Bet success"
            ReviewDialogPosition.WIN_CHECK -> "Win check"
        }
    }
}
