/*
 * NullPointerException subtype with a no-argument and a message constructor, catchable as
 * NullPointerException.
 */
package app.common;

public class NullValueException extends NullPointerException {

    public NullValueException() {
    }
    
    public NullValueException(String message) {
        super(message);
    }
}
