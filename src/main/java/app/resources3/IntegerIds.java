/*
 * Holds two static int ids that callers read by name.
 */
package app.resources3;

public abstract class IntegerIds {
    public static int integerA = 2131166158;
    public static int integerB = 2131166159;
}
