package app.branches;

/**
 * Copies five view ids from this package's R class into mutable static fields. footerId refers to
 * cardLayout and contentId to mainContent.
 */
abstract public class ViewIds {
    public static int primaryButtonId = R.id.primaryButton;
    public static int secondaryButtonId = R.id.secondaryButton;
    public static int footerId = R.id.cardLayout;
    public static int contentId = R.id.mainContent;
    public static int AUTH_OTP_PHONE_NUMBER = R.id.AUTH_OTP_PHONE_NUMBER;
}
