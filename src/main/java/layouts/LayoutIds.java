/*
 * Holds the layout resource ids of the win-check module in static int fields. Each field is copied
 * from R.layout when the class loads, so code that looks a layout up by one of these field names
 * gets the matching id.
 */
package layouts;

import cz.garrimex.loterie.R;

/**
 * The layouts of the win-check module, under the names its data-binding mapper reads.
 */
public abstract class LayoutIds {
    public static int fragmentOutage = R.layout.fragment_outage;
    public static int fragmentWincheck = R.layout.fragment_wincheck;
    public static int itemAddonMatchingNumbers = R.layout.item_addon_matching_numbers;
    public static int itemAddonMatchingNumbersWin = R.layout.item_addon_matching_numbers_win;
    public static int itemAddonWinInfoBox = R.layout.item_addon_win_info_box;
    public static int itemCheckNext = R.layout.item_check_next;
    public static int itemDoubleSet = R.layout.item_double_set;
    public static int itemDoubleSetHeader = R.layout.item_double_set_header;
    public static int itemDrawHeader = R.layout.item_draw_header;
    public static int itemInProgressResult = R.layout.item_in_progress_result;
    public static int itemJackpotBanner = R.layout.item_jackpot_banner;
    public static int itemLossResult = R.layout.item_loss_result;
    public static int itemMatchingNumbersHeader = R.layout.item_matching_numbers_header;
    public static int itemNoGuarantee = R.layout.item_no_guarantee;
    /**
     * These two fields carry names that differ from their layout files, item_power_spin_set_header
     * and item_power_spin_set_result, so a search by file name will not find them by field name.
     */
    public static int itemBraraRexSetHeader = R.layout.item_power_spin_set_header;
    public static int itemBraraRexSetResult = R.layout.item_power_spin_set_result;
    public static int itemR6GameResult = R.layout.item_r6_game_result;
    public static int itemSingleSet = R.layout.item_single_set;
    public static int itemSingleSetHeader = R.layout.item_single_set_header;
    public static int itemWinResult = R.layout.item_win_result;
    public static int mergeWincheckCriticalErrorLayout = R.layout.merge_wincheck_critical_error_layout;
}
