package product;

/**
 * The layouts of the tickets' add and filter bottom sheets, read under these names by the melbeto
 * mapper and the filter adapter.
 */
public final class BottomSheetDestinations {
    private BottomSheetDestinations() {
    }

    public static final int DIALOG_ADD_BOTTOM_SHEET = R.layout.dialog_add_bottom_sheet;
    public static final int DIALOG_FILTER_BOTTOM_SHEET = R.layout.dialog_filter_bottom_sheet;
    public static final int ITEM_LOTTERY_ADD = R.layout.item_lottery_add;
    public static final int ITEM_LOTTERY_FILTER = R.layout.item_lottery_filter;
    public static final int filterItemLayout = R.layout.item_lottery_filter;
}
