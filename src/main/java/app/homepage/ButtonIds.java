/*
 * Gathers five R.id view ids as public static int fields that can be reassigned.
 */
package app.homepage;

public abstract class ButtonIds {
    public static int closeButton = R.id.closeButton;
    public static int footerText = R.id.footerText;
    public static int primaryButton = R.id.primaryButton;
    public static int secondaryButton = R.id.secondaryButton;
    public static int retryButton = R.id.retryButton;
}
