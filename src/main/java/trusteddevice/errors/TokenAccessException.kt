/*
 * Wraps an IllegalAccessException as the cause of a general Exception.
 */
package trusteddevice.errors

class TokenAccessException(cause: IllegalAccessException) : Exception(cause)
