/*
 * Publishes a non-final static TAG string with the same text as ChannelKeys.TAG.
 */
package app.topup;

public abstract class SettingsKeys {

    public static String TAG = "xl.e";
}
