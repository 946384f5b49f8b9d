/*
 * Holds the more-apps screen tag, the same string as its log tag.
 */
package app.moreapps;

public abstract class MoreAppsScreenTag {
    public static String TAG = "Hd.i";
}
