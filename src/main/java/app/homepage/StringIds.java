/*
 * Exposes the error title and message string ids as reassignable fields.
 */
package app.homepage;

public abstract class StringIds {
    public static int errorMessage = R.string.error_message;
    public static int errorTitle = R.string.error_title;
}
