package product;

/**
 * The view ids that the bindings read under these names.
 */
public final class ViewIdConstants {
    private ViewIdConstants() {
    }

    public static final int badgeView = R.id.badgeView;
    public static final int dividerView = R.id.dividerView;
    public static final int itemList = R.id.itemList;
    public static final int listView = R.id.listView;
    public static final int titleView = R.id.titleView;
}
