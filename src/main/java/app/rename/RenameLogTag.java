/*
 * Holds one public static string that any code may reassign, because it is not final.
 */
package app.rename;

public abstract class RenameLogTag {

   public static String TAG = "Jh.i";
}
