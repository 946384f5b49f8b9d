/*
 * Signals use of a client that is already closed, optionally wrapping the underlying cause.
 */
package app.httpclient

class ClientClosedException(
    override val cause: Throwable? = null
) : IllegalStateException("Client already closed")
