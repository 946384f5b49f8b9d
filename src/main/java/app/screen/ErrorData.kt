/*
 * Pairs an error type with its message as one immutable value.
 */
package app.screen

data class ErrorData(val type: ErrorType, val message: String)
