/*
 * Holds layout resource ids as non-final static ints: forty-one fixed numeric slots, fields named
 * exactly after the R.layout entry they copy, and descriptive aliases pointing at those same
 * layouts for list rows and item decorations. Many names share one id, so anything keyed by the
 * int alone cannot tell aliases apart. Each field keeps its own copy of the value, so reassigning
 * one at runtime leaves its aliases unchanged.
 */
package app.results.di;

public abstract class LayoutRes {
    /**
     * The numeric slots are fixed values: most step by one, as layoutSlot10 through layoutSlot17
     * hold 2131558602 to 2131558609, but gaps occur, as from layoutSlot18 at 2131558617 to
     * layoutSlot19 at 2131558696, so no slot can be derived from its number.
     */
    public static int layoutSlot1 = 2131558515;
    public static int layoutSlot2 = 2131558536;
    public static int layoutSlot3 = 2131558549;
    public static int layoutSlot4 = 2131558569;
    public static int layoutSlot5 = 2131558594;
    public static int layoutSlot6 = 2131558597;
    public static int layoutSlot7 = 2131558598;
    public static int layoutSlot8 = 2131558599;
    public static int layoutSlot9 = 2131558601;
    public static int layoutSlot10 = 2131558602;
    public static int layoutSlot11 = 2131558603;
    public static int layoutSlot12 = 2131558604;
    public static int layoutSlot13 = 2131558605;
    public static int layoutSlot14 = 2131558606;
    public static int layoutSlot15 = 2131558607;
    public static int layoutSlot16 = 2131558608;
    public static int layoutSlot17 = 2131558609;
    public static int layoutSlot18 = 2131558617;
    public static int layoutSlot19 = 2131558696;
    public static int layoutSlot20 = 2131558755;

    public static int layoutSlot21 = 2131558756;
    public static int layoutSlot22 = 2131558764;
    public static int layoutSlot23 = 2131558785;
    public static int layoutSlot24 = 2131558786;
    public static int layoutSlot25 = 2131558787;
    public static int layoutSlot26 = 2131558788;

    /**
     * The lettered slots continue from layoutSlot26 at 2131558788: layoutSlotUpperA is one more,
     * the run climbs by one to layoutSlotUpperM at 2131558801, then jumps to 2131558830 for N and
     * 2131558857 for O.
     */
    public static int layoutSlotUpperA = 2131558789;
    public static int layoutSlotUpperB = 2131558790;
    public static int layoutSlotUpperC = 2131558791;
    public static int layoutSlotUpperD = 2131558792;
    public static int layoutSlotUpperE = 2131558793;
    public static int layoutSlotUpperF = 2131558794;
    public static int layoutSlotUpperG = 2131558795;
    public static int layoutSlotUpperH = 2131558796;
    public static int layoutSlotUpperI = 2131558797;
    public static int layoutSlotUpperJ = 2131558798;
    public static int layoutSlotUpperK = 2131558799;
    public static int layoutSlotUpperL = 2131558800;
    public static int layoutSlotUpperM = 2131558801;
    public static int layoutSlotUpperN = 2131558830;
    public static int layoutSlotUpperO = 2131558857;

    /**
     * The win-check board rows that the list's divider lines separate.
     */
    public static int dividedItem = cz.garrimex.loterie.R.layout.item_single_set;
    /**
     * The double-set board row holds its own id, distinct from dividedItem's single-set row, so a
     * check meant to cover both rows must test both fields.
     */
    public static int secondDividedItem = cz.garrimex.loterie.R.layout.item_double_set;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int fragment_draw_date_input = cz.garrimex.loterie.R.layout.fragment_draw_date_input;
    /**
     * From here to item_table_results_subheader each field copies the R.layout entry of its own
     * name, so name and value agree; the aliases further down do not follow that rule.
     */
    public static int item_draw_older_results = cz.garrimex.loterie.R.layout.item_draw_older_results;
    public static int item_draw_section_title = cz.garrimex.loterie.R.layout.item_draw_section_title;
    public static int item_draw_statistics = cz.garrimex.loterie.R.layout.item_draw_statistics;
    public static int item_draw_table_of_results = cz.garrimex.loterie.R.layout.item_draw_table_of_results;
    public static int item_drawn_numbers_with_title = cz.garrimex.loterie.R.layout.item_drawn_numbers_with_title;
    public static int item_fill_columns_placeholder = cz.garrimex.loterie.R.layout.item_fill_columns_placeholder;
    public static int item_more_results = cz.garrimex.loterie.R.layout.item_more_results;
    public static int item_special_prize = cz.garrimex.loterie.R.layout.item_special_prize;
    public static int item_special_prize_paging = cz.garrimex.loterie.R.layout.item_special_prize_paging;
    public static int item_symbol = cz.garrimex.loterie.R.layout.item_symbol;
    public static int item_table_results_collapsing_header = cz.garrimex.loterie.R.layout.item_table_results_collapsing_header;
    public static int item_table_results_header = cz.garrimex.loterie.R.layout.item_table_results_header;
    public static int item_table_results_jackpot = cz.garrimex.loterie.R.layout.item_table_results_jackpot;
    public static int item_table_results_lannoria_header = cz.garrimex.loterie.R.layout.item_table_results_lannoria_header;
    public static int item_table_results_stastne_datum = cz.garrimex.loterie.R.layout.item_table_results_stastne_datum;
    public static int item_table_results_static_header = cz.garrimex.loterie.R.layout.item_table_results_static_header;
    public static int item_table_results_subheader = cz.garrimex.loterie.R.layout.item_table_results_subheader;

    /**
     * The draw list's rows (lottery.list.ViewHolderFactory, LotteryAdapter) and the drawinfo mapper's layouts.
     */
    public static int itemDate = cz.garrimex.loterie.R.layout.item_drawn_numbers_header;
    /**
     * itemTag holds the same id as item_draw_section_title and pairHeaderItem, and itemDate above
     * shares one with item_drawn_numbers_header and spacedItem; a view-type switch on these ints
     * sees each group as a single type.
     */
    public static int itemTag = cz.garrimex.loterie.R.layout.item_draw_section_title;
    public static int itemChipList = cz.garrimex.loterie.R.layout.item_drawn_numbers;
    /**
     * itemPlan holds the plain special-prize row, the same as pairItem, while itemSpecialPrize
     * holds the paging variant, so the names do not say which layout each copies.
     */
    public static int itemPlan = cz.garrimex.loterie.R.layout.item_special_prize;
    public static int itemSpecialPrize = cz.garrimex.loterie.R.layout.item_special_prize_paging;
    /**
     * itemHeader is the table-of-results row and itemEmpty the older-results row, not a header or
     * an empty state; read the right-hand side before reusing either.
     */
    public static int itemHeader = cz.garrimex.loterie.R.layout.item_draw_table_of_results;
    public static int itemEmpty = cz.garrimex.loterie.R.layout.item_draw_older_results;
    /**
     * itemAmount, itemPrizeStatus and itemActionCard copy the draw-id title, the expandable
     * section title and the error row; each id is also held by the field of that resource's name
     * below.
     */
    public static int itemAmount = cz.garrimex.loterie.R.layout.item_draw_id_title;
    public static int itemPrizeStatus = cz.garrimex.loterie.R.layout.item_draw_expandable_section_title;
    public static int itemActionCard = cz.garrimex.loterie.R.layout.item_draw_error;
    /**
     * itemListItems through itemIcon follow the same pattern: figures with title, drawn numbers
     * with title, numbers ratio, two drawn numbers, statistics, colored number, fill-columns
     * placeholder and symbol, in field order.
     */
    public static int itemListItems = cz.garrimex.loterie.R.layout.item_draw_figures_with_title;
    public static int itemFirstNumber = cz.garrimex.loterie.R.layout.item_drawn_numbers_with_title;
    public static int itemEvenOdd = cz.garrimex.loterie.R.layout.item_drawn_numbers_ratio;
    public static int itemDrawnNumbers = cz.garrimex.loterie.R.layout.item_two_drawn_numbers;
    public static int itemBanner = cz.garrimex.loterie.R.layout.item_draw_statistics;
    public static int itemStatus = cz.garrimex.loterie.R.layout.item_colored_number;
    public static int itemLotteryTag = cz.garrimex.loterie.R.layout.item_fill_columns_placeholder;
    public static int itemIcon = cz.garrimex.loterie.R.layout.item_symbol;
    /**
     * Name-matching fields resume here, and several repeat an alias: item_colored_number equals
     * itemStatus, item_draw_error equals itemActionCard, item_drawn_numbers equals itemChipList.
     */
    public static int item_colored_number = cz.garrimex.loterie.R.layout.item_colored_number;
    public static int item_draw_error = cz.garrimex.loterie.R.layout.item_draw_error;
    public static int item_draw_expandable_section_title = cz.garrimex.loterie.R.layout.item_draw_expandable_section_title;
    public static int item_draw_figures_with_title = cz.garrimex.loterie.R.layout.item_draw_figures_with_title;
    public static int item_draw_id_title = cz.garrimex.loterie.R.layout.item_draw_id_title;
    public static int item_drawn_numbers = cz.garrimex.loterie.R.layout.item_drawn_numbers;
    public static int item_drawn_numbers_header = cz.garrimex.loterie.R.layout.item_drawn_numbers_header;
    public static int item_drawn_numbers_ratio = cz.garrimex.loterie.R.layout.item_drawn_numbers_ratio;
    public static int item_two_drawn_numbers = cz.garrimex.loterie.R.layout.item_two_drawn_numbers;
    /**
     * From this field to item_table_value no id is shared with any other field in the class.
     */
    public static int layout_special_prize_paging_controls = cz.garrimex.loterie.R.layout.layout_special_prize_paging_controls;
    public static int fragment_more_older_results = cz.garrimex.loterie.R.layout.fragment_more_older_results;
    public static int fragment_older_results = cz.garrimex.loterie.R.layout.fragment_older_results;
    public static int fragment_table_results = cz.garrimex.loterie.R.layout.fragment_table_results;
    public static int item_table_results_kasicka_header = cz.garrimex.loterie.R.layout.item_table_results_kasicka_header;
    public static int item_table_results_kasicka_kombi = cz.garrimex.loterie.R.layout.item_table_results_kasicka_kombi;
    public static int item_table_results_kasicka_numbers = cz.garrimex.loterie.R.layout.item_table_results_kasicka_numbers;
    public static int item_table_results_row = cz.garrimex.loterie.R.layout.item_table_results_row;
    public static int item_table_results_rychla_6_main_game_header = cz.garrimex.loterie.R.layout.item_table_results_rychla_6_main_game_header;
    public static int item_table_results_rychla_6_main_game_win = cz.garrimex.loterie.R.layout.item_table_results_rychla_6_main_game_win;
    public static int item_table_results_rychla_6_sub_game = cz.garrimex.loterie.R.layout.item_table_results_rychla_6_sub_game;
    public static int item_table_results_rychla_6_sub_game_header = cz.garrimex.loterie.R.layout.item_table_results_rychla_6_sub_game_header;
    /**
     * This table-results paging row is a different layout from item_special_prize_paging above, so
     * the two ids are not interchangeable.
     */
    public static int item_table_results_special_prize_paging = cz.garrimex.loterie.R.layout.item_table_results_special_prize_paging;
    public static int item_table_value = cz.garrimex.loterie.R.layout.item_table_value;
    /**
     * The row that starts each draw's card in the draw list (its date header): the draw lists' top spacing goes above it
     * (app.recycler.decor.TopSpacingDecoration).
     */
    public static int spacedItem = cz.garrimex.loterie.R.layout.item_drawn_numbers_header;
    /**
     * The special prizes' rows (a code and its prize) and the section title above them: a line goes under each but the
     * last (app.recycler.decor.PairBottomDecoration).
     */
    public static int pairItem = cz.garrimex.loterie.R.layout.item_special_prize;
    /**
     * pairHeaderItem holds the same id as itemTag and item_draw_section_title, so any check
     * against it matches every section-title row, not only the one above the special prizes.
     */
    public static int pairHeaderItem = cz.garrimex.loterie.R.layout.item_draw_section_title;
}
