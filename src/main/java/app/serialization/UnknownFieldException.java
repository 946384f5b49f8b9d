/*
 * Failure for an unknown field; the index form builds its message, so 5 gives "An unknown field
 * for index 5".
 */
package app.serialization;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String str) {
        super(str);
    }

    public UnknownFieldException(int i) {
        this("An unknown field for index " + i);
    }
}
