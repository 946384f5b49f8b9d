/*
 * Describes the error-route screen for the lottery vertical, with a screen name and message given
 * by the caller. The error type value and the game code are the same for every instance.
 */
package menu

import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import cz.garrimex.loterie.lottery.LotteryTag
import app.errors2.ProductProvider
import app.screen.ErrorData
import app.screen.GeneralErrorType
import app.screen.ScreenData
import app.screen.ScreenRoute

class ErrorScreen(
    private val screenName: String,
    private val message: String
) : ProductProvider {
    /**
     * This is a getter rather than a stored value, so each read builds a new ScreenData from the
     * constructor values.
     */
    override val product get() = ScreenData(
        type = ScreenRoute.ERROR,
        screenName = screenName,
        errorData = ErrorData(
            GeneralErrorType(value = "portrait"),
            message = message
        ),
        verticalCode = VerticalCode.LOTERIE,
        gameCode = LotteryGameCode(LotteryTag.VSECHNO_NEBO_NIC),
    )
}
