/*
 * Two string ids held in non-final public static int fields.
 */
package app.ui.attrs;

public abstract class StringIds {
    public static int titleString = 2132018312;
    public static int subtitleString = 2132018313;
}
