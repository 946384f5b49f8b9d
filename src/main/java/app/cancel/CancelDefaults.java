/*
 * Holds a reassignable static tag with the same literal as CancelConstants.
 */
package app.cancel;

public abstract class CancelDefaults {
    public static String tag = "Lg.c";
}
