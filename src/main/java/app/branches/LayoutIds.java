/*
 * Stores four layout resource ids twice: once under role names read through the imported R class,
 * and once under the layouts' own resource names.
 */
package app.branches;

import cz.garrimex.loterie.R;

public abstract class LayoutIds {
    /**
     * rowLayoutId, headerLayoutId, detailLayoutId and footerLayoutId hold the same ids as
     * fragment_branches_detail, fragment_branches_map, item_branch_header and
     * item_branch_opening_hours below, in that order.
     */
    public static int rowLayoutId = R.layout.fragment_branches_detail;
    public static int headerLayoutId = R.layout.fragment_branches_map;

    public static int detailLayoutId = R.layout.item_branch_header;

    public static int footerLayoutId = R.layout.item_branch_opening_hours;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int fragment_branches_detail = cz.garrimex.loterie.R.layout.fragment_branches_detail;
    public static int fragment_branches_map = cz.garrimex.loterie.R.layout.fragment_branches_map;
    public static int item_branch_header = cz.garrimex.loterie.R.layout.item_branch_header;
    public static int item_branch_opening_hours = cz.garrimex.loterie.R.layout.item_branch_opening_hours;
}
