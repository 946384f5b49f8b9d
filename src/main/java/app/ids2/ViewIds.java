/*
 * Holds the view ids that the bindings look up under these names. Each constant copies the R.id
 * value of the same name, so a binding and its layout agree on one id per view.
 */
package app.ids2;

/**
 * The view ids that the bindings read under these names.
 */
public final class ViewIds {
    /**
     * The class only carries constants, so it cannot be instantiated.
     */
    private ViewIds() {
    }

    public static final int actionText = R.id.actionText;
    public static final int animationView = R.id.animationView;
    public static final int counterText = R.id.counterText;
    public static final int detailText = R.id.detailText;
    public static final int footerText = R.id.footerText;
    public static final int hintText = R.id.hintText;
    public static final int labelText = R.id.labelText;
    public static final int messageText = R.id.messageText;
    public static final int statusText = R.id.statusText;
    public static final int summaryText = R.id.summaryText;
    public static final int webView = R.id.webView;
}
