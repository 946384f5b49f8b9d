/*
 * Holds one public static tag string that can be reassigned.
 */
package app.loading;

public abstract class PinDialogLogTags {
    public static String tag = "ql.c";
}
