/*
 * Holds a public, non-final static tag string set to a fixed literal.
 */
package app.cancel;

public abstract class CancelConstants {
    public static String tag = "Lg.c";
}
