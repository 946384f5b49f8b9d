/*
 * Turns another provider's screen data into an error screen whose error type is the checkout
 * ERROR.
 */
package app.errors2

import app.screen.CheckoutErrorType

class ErrorWithMessage(
    source: ProductProvider,
    message: String,
) : WrappedErrorProvider(
    source = source,
    errorType = CheckoutErrorType.ERROR,
    message = message,
)
