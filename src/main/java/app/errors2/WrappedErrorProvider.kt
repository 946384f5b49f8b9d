/*
 * Turns any provider's screen into an error screen: the source product is read afresh on each
 * access and copied with the ERROR route and error data, keeping all other fields.
 */
package app.errors2

import app.screen.ErrorData
import app.screen.ErrorType
import app.screen.ScreenData
import app.screen.ScreenRoute

abstract class WrappedErrorProvider(
    private val source: ProductProvider,
    private val errorType: ErrorType,
    private val message: String
) : ProductProvider {

    override val product: ScreenData get() =
        source.product.copy(
            type       = ScreenRoute.ERROR,
            errorData  = ErrorData(errorType, message)
        )
}
