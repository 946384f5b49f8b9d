package app.branches;

public abstract class LayoutIds {
    /**
     * These fields are not final, so any caller can reassign the ids at run time.
     */
    public static int rowLayoutId = R.layout.item_subscription_row;
    public static int headerLayoutId = R.layout.item_subscription_header;

    public static int detailLayoutId = R.layout.fragment_subscription_detail;

    public static int footerLayoutId = R.layout.layout_action_buttons;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int fragment_branches_detail = cz.garrimex.loterie.R.layout.fragment_branches_detail;
    public static int fragment_branches_map = cz.garrimex.loterie.R.layout.fragment_branches_map;
}
