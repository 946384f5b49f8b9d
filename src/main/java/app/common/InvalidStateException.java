/*
 * Final unchecked exception with an optional message; as a RuntimeException it needs no throws
 * clause.
 */
package app.common;

public final class InvalidStateException extends RuntimeException {

    public InvalidStateException() {
    }

    public InvalidStateException(String message) {
        super(message);
    }

}
