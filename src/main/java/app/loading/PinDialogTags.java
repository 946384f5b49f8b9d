/*
 * Holds the same tag string as PinDialogLogTags, reassignable apart from it.
 */
package app.loading;

public abstract class PinDialogTags {
    public static String tag = "ql.c";
}
