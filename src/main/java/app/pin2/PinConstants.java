/*
 * Holds a public, non-final static tag string set to a fixed literal.
 */
package app.pin2;

public abstract class PinConstants {
    public static String tag = "Lk.l";
}
