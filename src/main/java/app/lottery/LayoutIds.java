/*
 * Maps names to layout values through public static int fields that are not final. The first
 * groups are literal numbers. The rest each read the R.layout member of the same name, so removing
 * or renaming that member stops this class compiling.
 */
package app.lottery;

public abstract class LayoutIds {

    /**
     * The values rise with the letter but have gaps: layoutA to layoutB jumps by 16, then layoutB
     * to layoutH steps by one. No value can be computed from another.
     */
    public static int layoutA = 2131558479;
    public static int layoutB = 2131558495;
    public static int layoutC = 2131558496;
    public static int layoutD = 2131558497;
    public static int layoutE = 2131558498;
    public static int layoutF = 2131558499;
    public static int layoutG = 2131558500;
    public static int layoutH = 2131558501;

    /**
     * These two values are consecutive and sit well above the group before them.
     */
    public static int layoutI = 2131558571;
    public static int layoutJ = 2131558572;

    /**
     * A single value that stands alone between the groups around it.
     */
    public static int layoutK = 2131558742;

    /**
     * The values rise by one from layoutL to layoutP and continue by one into the next group.
     */
    public static int layoutL = 2131558831;
    public static int layoutM = 2131558832;
    public static int layoutN = 2131558833;
    public static int layoutO = 2131558834;
    public static int layoutP = 2131558835;

    /**
     * The values continue by one from layoutP, so the blank line does not mark a gap in the
     * values.
     */
    public static int layoutQ = 2131558836;
    public static int layoutR = 2131558837;
    public static int layoutS = 2131558838;
    public static int layoutT = 2131558839;

    /**
     * layoutU is apart from the others, and layoutV to layoutY are consecutive.
     */
    public static int layoutU = 2131558853;
    public static int layoutV = 2131558861;
    public static int layoutW = 2131558862;
    public static int layoutX = 2131558863;
    public static int layoutY = 2131558864;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int dialog_repeat_bet = cz.garrimex.loterie.R.layout.dialog_repeat_bet;
    /**
     * Each name matches its member exactly, so code that looks a layout up by this field name and
     * by the member name reaches the same value.
     */
    public static int dialog_vsechno_nebo_nic_bet_detail = cz.garrimex.loterie.R.layout.dialog_vsechno_nebo_nic_bet_detail;
    public static int dialog_vsechno_nebo_nic_draw_check = cz.garrimex.loterie.R.layout.dialog_vsechno_nebo_nic_draw_check;
    public static int dialog_vsechno_nebo_nic_draw_history = cz.garrimex.loterie.R.layout.dialog_vsechno_nebo_nic_draw_history;
    public static int dialog_vsechno_nebo_nic_draw_summary = cz.garrimex.loterie.R.layout.dialog_vsechno_nebo_nic_draw_summary;
    public static int dialog_vsechno_nebo_nic_menu = cz.garrimex.loterie.R.layout.dialog_vsechno_nebo_nic_menu;
    public static int dialog_vsechno_nebo_nic_selection = cz.garrimex.loterie.R.layout.dialog_vsechno_nebo_nic_selection;
    public static int dialog_vsechno_nebo_nic_winning_table = cz.garrimex.loterie.R.layout.dialog_vsechno_nebo_nic_winning_table;
    public static int fragment_vnn_older_results = cz.garrimex.loterie.R.layout.fragment_vnn_older_results;
    public static int fragment_vsechno_nebo_nic = cz.garrimex.loterie.R.layout.fragment_vsechno_nebo_nic;
    /**
     * Two names in this block do not share the prefix used by most of their neighbours; they still
     * read the member of the same name.
     */
    public static int item_previous_bet = cz.garrimex.loterie.R.layout.item_previous_bet;
    public static int item_vnn_older_results = cz.garrimex.loterie.R.layout.item_vnn_older_results;
    public static int item_vsechno_nebo_nic_bet_draw_check = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_bet_draw_check;
    public static int item_vsechno_nebo_nic_board_generate_random = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_board_generate_random;
    public static int item_vsechno_nebo_nic_board_number = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_board_number;
    public static int item_vsechno_nebo_nic_cube = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_cube;
    public static int item_vsechno_nebo_nic_draw_history = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_draw_history;
    public static int item_vsechno_nebo_nic_drawn_number = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_drawn_number;
    public static int item_vsechno_nebo_nic_game_menu = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_game_menu;
    public static int item_vsechno_nebo_nic_winning_table_line_item = cz.garrimex.loterie.R.layout.item_vsechno_nebo_nic_winning_table_line_item;
    /**
     * These four fields, plus the one below, read members whose names start with layout_, kept
     * separate from the item_ and dialog_ fields above.
     */
    public static int layout_repeat_bet_empty = cz.garrimex.loterie.R.layout.layout_repeat_bet_empty;
    public static int layout_vsechno_nebo_nic_error = cz.garrimex.loterie.R.layout.layout_vsechno_nebo_nic_error;
    public static int layout_vsechno_nebo_nic_loader = cz.garrimex.loterie.R.layout.layout_vsechno_nebo_nic_loader;
    public static int layout_vsechno_nebo_nic_outage = cz.garrimex.loterie.R.layout.layout_vsechno_nebo_nic_outage;
    public static int layout_vsechno_nebo_nic_upsell_banner = cz.garrimex.loterie.R.layout.layout_vsechno_nebo_nic_upsell_banner;
}
