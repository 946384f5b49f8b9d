package app.dalvirio.di;

import cz.garrimex.loterie.R;

/**
 * View types of the win-check list (PrizeResultsAdapter): each is the layout its row inflates.
 */
public abstract class ViewTypes {
    public static int drawHeader = R.layout.item_draw_header;
    public static int matchingNumbersHeader = R.layout.item_matching_numbers_header;
    public static int header = R.layout.item_double_set_header;
    public static int details = R.layout.item_double_set;
    public static int placeholder = R.layout.item_single_set_header;
    public static int prize = R.layout.item_single_set;
    public static int matchingNumbers = R.layout.item_addon_matching_numbers;
    public static int separator = R.layout.item_no_guarantee;
    public static int spacer = R.layout.item_check_next;
    public static int result = R.layout.item_win_result;
    public static int background = R.layout.item_loss_result;
    public static int divider = R.layout.item_in_progress_result;
    public static int tryAgain = R.layout.item_jackpot_banner;
    public static int matchingNumbersWin = R.layout.item_addon_matching_numbers_win;
    public static int summary = R.layout.item_r6_game_result;
    public static int amount = R.layout.item_addon_win_info_box;
    public static int space = R.layout.item_power_spin_set_header;
    public static int board = R.layout.item_power_spin_set_result;

    /**
     * The roles the list's decorations (app.decoration3) give these rows: the draw header and the
     * numbers title start a block, boards are items, an add-on row trails its board, result rows are
     * cards.
     */
    public static int HEADER = header;
    public static int TITLE = matchingNumbersHeader;
    public static int ITEM = details;
    public static int TRAILING_ITEM = matchingNumbers;
    public static int CARD = result;
    public static int ROW = background;
    public static int TRAILING_CARD = tryAgain;
    public static int DIVIDED_ITEM = prize;
}
