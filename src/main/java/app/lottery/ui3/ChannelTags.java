/*
 * Publishes TAG, a non-final static string. PrefsTags.TAG holds the same text.
 */
package app.lottery.ui3;

public abstract class ChannelTags {
    public static String TAG = "xc.o";
}
