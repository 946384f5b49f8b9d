package app.screen

/**
 * Abstract, so the Java singletons CheckoutErrorType and UserErrorType can extend it.
 */
abstract class ErrorType(open val value: String)
