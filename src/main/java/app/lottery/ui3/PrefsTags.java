/*
 * Publishes TAG, a non-final static string with the same text as ChannelTags.TAG.
 */
package app.lottery.ui3;

public abstract class PrefsTags {
    public static String TAG = "xc.o";
}
