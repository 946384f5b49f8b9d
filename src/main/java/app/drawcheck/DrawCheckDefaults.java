/*
 * Holds a reassignable static tag with the same literal as DrawCheckConstants.
 */
package app.drawcheck;

public abstract class DrawCheckDefaults {
    public static String tag = "Ll.l";
}
