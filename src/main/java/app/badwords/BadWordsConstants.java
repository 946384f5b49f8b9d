/*
 * Holds a public, non-final static tag string set to a fixed literal.
 */
package app.badwords;

public abstract class BadWordsConstants {
    public static String tag = "Lc.c";
}
