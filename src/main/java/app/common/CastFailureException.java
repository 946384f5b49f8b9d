/*
 * ClassCastException subtype with a no-argument and a message constructor, so callers can still
 * catch it as ClassCastException.
 */
package app.common;

public class CastFailureException extends ClassCastException {

    public CastFailureException() {
    }
    
    public CastFailureException(String message) {
        super(message);
    }
}
