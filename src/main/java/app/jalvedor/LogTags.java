/*
 * Holds a public, reassignable static tag string with the same initial value as ErrorTags.
 */
package app.jalvedor;

public abstract class LogTags {
    public static String TAG = "De.y";
}
