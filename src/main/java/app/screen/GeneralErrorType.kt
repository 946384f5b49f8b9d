/*
 * Concrete error type holding only a string value; equal values make equal instances.
 */
package app.screen

data class GeneralErrorType(override val value: String) :
    ErrorType(value)
