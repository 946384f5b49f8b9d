package app.homepage;

/**
 * These are non-final statics, so a reassignment elsewhere changes which layout every later reader
 * inflates.
 */
public abstract class LayoutIds {
    public static int cardLayout = R.layout.card_layout;
    public static int dialogLayout = R.layout.dialog_layout;
    public static int headerLayout = R.layout.header_layout;
    public static int itemLayout = R.layout.item_layout;
    public static int mainLayout = R.layout.main_layout;
    public static int sheetLayout = R.layout.sheet_layout;
    public static int toolbarLayout = R.layout.toolbar_layout;
    public static int footerLayout = R.layout.footer_layout;
    /** The item part that the tile layouts include; the module mapper knows it as toolbarLayout. */
    public static int mergeHomepageItemCommon = R.layout.toolbar_layout;
}
