/*
 * Throws the given message as an IllegalArgumentException or an IllegalStateException, so neither
 * method ever returns normally.
 */
package app.compose.runtime;

public abstract class ComposeErrors {
    public static final void throwIllegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static final void throwIllegalState(String msg) {
        throw new IllegalStateException(msg);
    }
}
