/*
 * Java constants that copy R.id values, so code outside the R class's package can name the views
 * these bindings find.
 */
package resources;

/**
 * The view ids that the bindings read under these names.
 */
public final class ViewIds {
    /**
     * Private constructor: the class holds constants only and has no instances.
     */
    private ViewIds() {
    }

    public static final int button = R.id.button;
    public static final int closeButton = R.id.closeButton;
    public static final int enabledSwitch = R.id.enabledSwitch;
    public static final int firstText = R.id.firstText;
    public static final int imageView = R.id.imageView;
    public static final int labelView = R.id.labelView;
    public static final int menuButton = R.id.menuButton;
    public static final int notifySwitch = R.id.notifySwitch;
    public static final int priceLabel = R.id.priceLabel;
    public static final int secondText = R.id.secondText;
    public static final int toggle = R.id.toggle;
    public static final int topFirstText = R.id.topFirstText;
    public static final int topSecondText = R.id.topSecondText;
}
