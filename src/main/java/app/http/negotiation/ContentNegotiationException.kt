/*
 * Declares an exception type that only passes its message string to Exception.
 */
package app.http.negotiation

class ContentNegotiationException(message: String) : Exception(message)
