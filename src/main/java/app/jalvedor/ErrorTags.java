/*
 * Holds a public, reassignable static tag string with the same initial value as LogTags.
 */
package app.jalvedor;

public abstract class ErrorTags {
    public static String TAG = "De.y";
}
