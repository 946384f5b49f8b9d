/*
 * Publishes a non-final static TAG string. SettingsKeys.TAG holds the same text.
 */
package app.topup;

public abstract class ChannelKeys {
    public static String TAG = "xl.e";
}
