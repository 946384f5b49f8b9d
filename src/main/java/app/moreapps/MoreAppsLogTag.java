/*
 * Holds a public, non-final log tag string for the more-apps screen.
 */
package app.moreapps;

public abstract class MoreAppsLogTag {
    public static String TAG = "Hd.i";
}
