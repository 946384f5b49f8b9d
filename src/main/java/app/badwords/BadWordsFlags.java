/*
 * isEnabled always returns true, whatever the state or input.
 */
package app.badwords;

public abstract class BadWordsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
