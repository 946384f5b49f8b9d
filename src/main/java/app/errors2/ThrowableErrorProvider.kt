/*
 * Turns another provider's screen data into an error screen whose type ErrorMapper derives from
 * the throwable.
 */
package app.errors2

class ThrowableErrorProvider(
    source: ProductProvider,
    throwable: Throwable,
    message: String,
) : WrappedErrorProvider(
    source,
    errorType = ErrorMapper.toErrorReason(throwable),
    message = message
)
