/*
 * Holds one public, non-final static string, so any code can reassign it.
 */
package app.ralverex.detail;

public abstract class RalverexLogTags {

   public static String TAG = "Jb.m";
}
