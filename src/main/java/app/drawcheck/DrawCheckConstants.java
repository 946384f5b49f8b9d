/*
 * Holds a public, non-final static tag string set to a fixed literal.
 */
package app.drawcheck;

public abstract class DrawCheckConstants {
    public static String tag = "Ll.l";
}
