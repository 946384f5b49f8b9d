/*
 * Describes a standalone error screen: product carries the ERROR route, the given screen name, and
 * an ErrorData built from the error type and message.
 */
package app.errors2

import app.screen.ErrorData
import app.screen.ErrorType
import app.screen.ScreenData
import app.screen.ScreenRoute

class ErrorScreenProvider(
    private val screenName: String,
    private val errorType: ErrorType,
    private val message: String,
) : ProductProvider {

    override val product: ScreenData get() =
        ScreenData(
            type         = ScreenRoute.ERROR,
            screenName   = screenName,
            errorData    = ErrorData(errorType, message)
        )
}
