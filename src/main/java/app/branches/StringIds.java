/*
 * Collects eight string resource ids, such as the confirm, error, retry and button labels, in
 * public non-final static fields that are read from this package's R class.
 */
package app.branches;

abstract public class StringIds {
    public static int confirmMessageId = R.string.confirm_message;
    public static int errorMessageId = R.string.error_message;
    public static int retryLabelId = R.string.retry_label;
    public static int cancelLabelId = R.string.cancel_label;
    public static int okLabelId = R.string.ok_label;
    public static int closeLabelId = R.string.close_label;
    public static int helpLabelId = R.string.help_label;
    public static int settingsLabelId = R.string.settings_label;
}
