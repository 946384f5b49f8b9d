/*
 * Holds a reassignable static tag with the same literal as BadWordsConstants.
 */
package app.badwords;

public abstract class BadWordsDefaults {
    public static String tag = "Lc.c";
}
