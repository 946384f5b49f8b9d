/*
 * Holds a reassignable static tag with the same literal as PinConstants.
 */
package app.pin2;

public abstract class PinDefaults {
    public static String tag = "Lk.l";
}
