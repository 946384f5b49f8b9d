/*
 * Turns a null CharSequence into an empty string and returns any other value unchanged.
 */
package app.defaults;

public abstract class TextDefaults {
    public static final CharSequence orEmpty(CharSequence charSequence) {
        return charSequence == null ? "" : charSequence;
    }
}
