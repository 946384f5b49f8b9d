/*
 * Holds two static int ids, boolA and boolB, that callers read by name.
 */
package app.ids2;

public abstract class BoolIds {
    public static int boolA = 2131231300;
    public static int boolB = 2131231301;
}
