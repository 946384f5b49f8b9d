/*
 * Carries the same string value as RenameLogTag, but in a separate field that can be reassigned on
 * its own.
 */
package app.rename;

public abstract class RenameLogTags {

   public static String TAG = "Jh.i";
}
