/*
 * Unchecked exception for keystore failures, carrying a message and optionally a cause.
 */
package app.keystore;

public class KeyStoreRuntimeException extends RuntimeException {

    public KeyStoreRuntimeException(String value) {
        super(value);
    }

    public KeyStoreRuntimeException(String value, Throwable cause) {
        super(value, cause);
    }
}
