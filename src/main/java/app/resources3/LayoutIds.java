/*
 * Holds layout ids for the syndicate screens, many of them under more than one name. The numbered
 * block uses fixed int values. The named block reads the R class, mostly under the names that the
 * data-binding mapper and the adapters use, so one layout often appears under both a camelCase and
 * a snake_case field. A few fields copy another field instead of reading R, which ties them to
 * declaration order because static initialisers run from top to bottom. None of the fields is
 * final, so callers read them at run time and none can be a switch case label.
 */
package app.resources3;

public abstract class LayoutIds {
    /**
     * The numbered ids come in pairs, a name and the same name with 0, and the two values are not
     * adjacent: layoutUpperA is 2131558624 and layoutUpperA0 is 2131558771. Neither value can
     * therefore be worked out from the other, and each is edited on its own.
     */
    public static int layoutUpperA = 2131558624;
    public static int layoutUpperA0 = 2131558771;
    public static int layoutUpperB = 2131558625;
    public static int layoutUpperB0 = 2131558772;
    public static int layoutUpperC = 2131558626;
    public static int layoutUpperC0 = 2131558773;
    public static int layoutUpperD = 2131558627;
    public static int layoutUpperD0 = 2131558774;
    public static int layoutUpperE = 2131558628;
    public static int layoutUpperE0 = 2131558775;
    public static int layoutUpperF = 2131558629;
    public static int layoutUpperF0 = 2131558776;
    public static int layoutUpperG = 2131558630;
    public static int layoutUpperG0 = 2131558777;
    public static int layoutUpperH = 2131558631;
    public static int layoutUpperH0 = 2131558778;
    public static int layoutUpperI = 2131558632;
    public static int layoutUpperI0 = 2131558779;
    public static int layoutUpperJ = 2131558633;
    public static int layoutUpperJ0 = 2131558780;
    public static int layoutUpperK = 2131558634;
    public static int layoutUpperK0 = 2131558781;
    public static int layoutUpperL = 2131558635;
    public static int layoutUpperL0 = 2131558782;
    public static int layoutUpperM = 2131558636;
    public static int layoutUpperM0 = 2131558783;
    public static int layoutUpperN = 2131558637;
    public static int layoutUpperN0 = 2131558784;
    public static int layoutUpperO = 2131558638;
    public static int layoutUpperO0 = 2131558843;
    public static int layoutUpperP = 2131558639;
    public static int layoutUpperP0 = 2131558852;
    public static int layoutUpperQ = 2131558640;
    public static int layoutUpperQ0 = 2131558854;
    public static int layoutUpperR = 2131558649;
    public static int layoutUpperR0 = 2131558855;
    public static int layoutUpperS = 2131558650;
    public static int layoutUpperS0 = 2131558856;
    public static int layoutUpperT = 2131558651;
    public static int layoutUpperT0 = 2131558859;
    public static int layoutUpperU = 2131558652;
    public static int layoutUpperU0 = 2131558965;
    public static int layoutUpperV = 2131558678;
    public static int layoutUpperW = 2131558679;
    public static int layoutUpperX = 2131558680;
    public static int layoutUpperY = 2131558681;
    public static int layoutUpperZ = 2131558682;
    /**
     * The lower-case block uses the same pairing. Its values are literals, so a changed layout id
     * keeps its old value here until this line is edited.
     */
    public static int layoutA = 2131558457;
    public static int layoutA0 = 2131558683;
    public static int layoutB = 2131558468;
    public static int layoutB0 = 2131558684;
    public static int layoutC = 2131558473;
    public static int layoutC0 = 2131558685;
    public static int layoutD = 2131558478;
    public static int layoutD0 = 2131558711;
    public static int layoutE = 2131558482;
    public static int layoutE0 = 2131558712;
    public static int layoutF = 2131558490;
    public static int layoutF0 = 2131558713;
    public static int layoutG = 2131558518;
    public static int layoutG0 = 2131558714;
    public static int layoutH = 2131558519;
    public static int layoutH0 = 2131558715;
    public static int layoutI = 2131558520;
    public static int layoutI0 = 2131558716;
    public static int layoutJ = 2131558522;
    public static int layoutJ0 = 2131558717;
    public static int layoutK = 2131558523;
    public static int layoutK0 = 2131558718;
    public static int layoutL = 2131558524;
    public static int layoutL0 = 2131558719;
    public static int layoutM = 2131558528;
    public static int layoutM0 = 2131558720;
    public static int layoutN = 2131558533;
    public static int layoutN0 = 2131558721;
    public static int layoutO = 2131558545;
    public static int layoutO0 = 2131558722;
    public static int layoutP = 2131558546;
    public static int layoutP0 = 2131558723;
    public static int layoutQ = 2131558556;
    public static int layoutQ0 = 2131558730;
    public static int layoutR = 2131558566;
    public static int layoutR0 = 2131558743;
    public static int layoutS = 2131558567;
    public static int layoutS0 = 2131558744;
    public static int layoutT = 2131558568;
    public static int layoutT0 = 2131558745;
    public static int layoutU = 2131558618;
    public static int layoutU0 = 2131558765;
    public static int layoutV = 2131558619;
    public static int layoutV0 = 2131558766;
    public static int layoutW = 2131558620;
    public static int layoutW0 = 2131558767;
    public static int layoutX = 2131558621;
    public static int layoutX0 = 2131558768;
    public static int layoutY = 2131558622;
    public static int layoutY0 = 2131558769;
    public static int layoutZ = 2131558623;
    public static int layoutZ0 = 2131558770;

    /**
     * The rows of the my-syndicates list (ItemAdapter), under the layout names the cylalix
     * data-binding mapper gives.
     */
    public static int ticketCard = cz.garrimex.loterie.R.layout.item_my_syndicate;
    public static int header = cz.garrimex.loterie.R.layout.item_my_cylalix_subtitle;
    public static int nextPageButton = cz.garrimex.loterie.R.layout.item_my_cylalix_next_page;
    public static int actionButtons = cz.garrimex.loterie.R.layout.item_my_cylalix_header_filter;
    public static int footer = cz.garrimex.loterie.R.layout.item_my_cylalix_empty;
    /** The rename sheet (RenameSyndicateDialog). */
    public static int dialogRenameSyndicate = cz.garrimex.loterie.R.layout.dialog_rename_syndicate;
    /** The marketplace screen and its rows (MarketplaceAdapter, FilterAdapter), under the cylalix mapper's names. */
    public static int fragment_marketplace = cz.garrimex.loterie.R.layout.fragment_marketplace;
    public static int item_filter = cz.garrimex.loterie.R.layout.item_filter;
    public static int item_filter_list = cz.garrimex.loterie.R.layout.item_filter_list;
    public static int item_filter_reset = cz.garrimex.loterie.R.layout.item_filter_reset;
    /**
     * The collection error row and the count error row are two separate layouts, so each error
     * case can be restyled without affecting the other.
     */
    public static int item_marketplace_collection_error = cz.garrimex.loterie.R.layout.item_marketplace_collection_error;
    public static int item_marketplace_count_error = cz.garrimex.loterie.R.layout.item_marketplace_count_error;
    public static int item_marketplace_create_syndicate = cz.garrimex.loterie.R.layout.item_marketplace_create_syndicate;
    public static int item_marketplace_filter = cz.garrimex.loterie.R.layout.item_marketplace_filter;
    public static int item_marketplace_next_page = cz.garrimex.loterie.R.layout.item_marketplace_next_page;
    public static int item_marketplace_sort = cz.garrimex.loterie.R.layout.item_marketplace_sort;
    public static int item_marketplace_syndicate_count = cz.garrimex.loterie.R.layout.item_marketplace_syndicate_count;
    public static int item_marketplace_title = cz.garrimex.loterie.R.layout.item_marketplace_title;
    public static int item_product_page_signpost = cz.garrimex.loterie.R.layout.item_product_page_signpost;
    public static int item_syndicate = cz.garrimex.loterie.R.layout.item_syndicate;
    public static int layout_create_syndicate = cz.garrimex.loterie.R.layout.layout_create_syndicate;
    public static int layout_signpost = cz.garrimex.loterie.R.layout.layout_signpost;
    public static int layout_syndicate_card = cz.garrimex.loterie.R.layout.layout_syndicate_card;
    /** The syndicate error sheet (SyndicateErrorDialog's fragment_error_syndicate), under the cylalix mapper's name. */
    public static int dialog_syndicate_error = cz.garrimex.loterie.R.layout.fragment_error_syndicate;
    /** The syndicate detail's rows (SharesAdapter), under the cylalix mapper's names. */
    public static int item_syndicate_detail_addon_lottery = cz.garrimex.loterie.R.layout.item_syndicate_detail_addon_lottery;
    public static int item_syndicate_detail_board_header = cz.garrimex.loterie.R.layout.item_syndicate_detail_board_header;
    public static int item_syndicate_detail_deadline_to_join = cz.garrimex.loterie.R.layout.item_syndicate_detail_deadline_to_join;
    public static int item_syndicate_detail_description = cz.garrimex.loterie.R.layout.item_syndicate_detail_description;
    public static int item_syndicate_detail_failed_box = cz.garrimex.loterie.R.layout.item_syndicate_detail_failed_box;
    public static int item_syndicate_detail_header = cz.garrimex.loterie.R.layout.item_syndicate_detail_header;
    public static int item_syndicate_detail_remaining_shares = cz.garrimex.loterie.R.layout.item_syndicate_detail_remaining_shares;
    public static int item_syndicate_detail_share_syndicate_outlined = cz.garrimex.loterie.R.layout.item_syndicate_detail_share_syndicate_outlined;
    public static int item_syndicate_detail_share_syndicate_solid = cz.garrimex.loterie.R.layout.item_syndicate_detail_share_syndicate_solid;
    public static int item_syndicate_detail_user_shares = cz.garrimex.loterie.R.layout.item_syndicate_detail_user_shares;
    /** More of the cylalix mapper's layouts (size-limit sheet, my syndicate detail, product page rows). */
    public static int dialog_size_limit_bottom_sheet = cz.garrimex.loterie.R.layout.dialog_size_limit;
    public static int fragment_my_syndicate_detail = cz.garrimex.loterie.R.layout.fragment_my_syndicate_detail;
    public static int item_cylalix_list_with_title = cz.garrimex.loterie.R.layout.item_cylalix_list_with_title;
    public static int item_my_syndicate_user_shares = cz.garrimex.loterie.R.layout.item_my_syndicate_user_shares;
    public static int item_syndicate_with_fixed_width = cz.garrimex.loterie.R.layout.item_syndicate_with_fixed_width;
    /** The my-syndicates screen and rows and the flow's draw-day step, under the cylalix mapper's names. */
    public static int dialog_rename_syndicate = cz.garrimex.loterie.R.layout.dialog_rename_syndicate;
    public static int fragment_my_cylalix = cz.garrimex.loterie.R.layout.fragment_my_cylalix;
    public static int item_my_cylalix_empty = cz.garrimex.loterie.R.layout.item_my_cylalix_empty;
    public static int item_my_cylalix_header_filter = cz.garrimex.loterie.R.layout.item_my_cylalix_header_filter;
    public static int item_my_cylalix_next_page = cz.garrimex.loterie.R.layout.item_my_cylalix_next_page;
    public static int item_my_cylalix_subtitle = cz.garrimex.loterie.R.layout.item_my_cylalix_subtitle;
    public static int item_my_syndicate = cz.garrimex.loterie.R.layout.item_my_syndicate;
    /**
     * fragment_flow_draw_type holds fragment_syndicate_flow_draw_type, so a search by the resource
     * name does not find callers that use the shorter field name.
     */
    public static int fragment_flow_draw_type = cz.garrimex.loterie.R.layout.fragment_syndicate_flow_draw_type;
    /** The flow's and my-syndicate detail's rows in the build, under the cylalix mapper's names. */
    public static int fragment_flow_cylalix_redirection = cz.garrimex.loterie.R.layout.fragment_flow_cylalix_redirection;
    /** The create flow's size, boards, type-and-share and overview steps, their price card and size rows. */
    public static int fragmentFlowCylalixRedirection = fragment_flow_cylalix_redirection;
    public static int fragment_flow_syndicate_size = cz.garrimex.loterie.R.layout.fragment_flow_syndicate_size;
    /**
     * Follows the same copy rule: it is declared after fragment_flow_syndicate_size and fixed at
     * class initialisation.
     */
    public static int fragmentFlowSyndicateSize = fragment_flow_syndicate_size;
    /**
     * fragment_flow_boards holds fragment_cylalix_flow_boards, and fragment_flow_overview holds
     * fragment_syndicate_flow_overview, so search by the resource names to find these fields.
     */
    public static int fragment_flow_boards = cz.garrimex.loterie.R.layout.fragment_cylalix_flow_boards;
    public static int fragment_flow_type_and_share = cz.garrimex.loterie.R.layout.fragment_flow_type_and_share;
    public static int fragment_flow_overview = cz.garrimex.loterie.R.layout.fragment_syndicate_flow_overview;
    public static int layout_price_overlay = cz.garrimex.loterie.R.layout.layout_price_overlay;
    public static int item_syndicate_size_radio = cz.garrimex.loterie.R.layout.item_syndicate_size_radio;
    /**
     * Copies item_syndicate_size_radio under the size adapter's name, so it must stay after that
     * field and is fixed once the class is initialised.
     */
    public static int itemSyndicateSize = item_syndicate_size_radio;
    /** The syndicate boards' and overview's rows (BoardItemAdapter), by its view types 0 to 14. */
    public static int itemBoardsHeader = cz.garrimex.loterie.R.layout.item_flow_board_description;
    /**
     * item_flow_normal_board and itemBoardInfo hold the same layout, and so does each snake_case
     * row below that has a camelCase twin, such as item_flow_total_price with itemDivider.
     */
    public static int item_flow_normal_board = cz.garrimex.loterie.R.layout.item_flow_normal_board;
    public static int itemBoardInfo = cz.garrimex.loterie.R.layout.item_flow_normal_board;
    public static int itemBoardCaption = cz.garrimex.loterie.R.layout.item_flow_system_board;
    public static int itemActionButton = cz.garrimex.loterie.R.layout.item_flow_addon_lottery;
    public static int itemColor = cz.garrimex.loterie.R.layout.item_flow_generate_boards;
    public static int item_flow_overview_title = cz.garrimex.loterie.R.layout.item_flow_overview_title;
    public static int itemSummary = cz.garrimex.loterie.R.layout.item_flow_overview_title;
    public static int itemDescription = cz.garrimex.loterie.R.layout.item_flow_draw_date;
    public static int itemSpace = cz.garrimex.loterie.R.layout.item_flow_syndicate_name;
    public static int item_flow_syndicate_size = cz.garrimex.loterie.R.layout.item_flow_syndicate_size;
    public static int itemLegend = cz.garrimex.loterie.R.layout.item_flow_syndicate_size;
    public static int itemHint = cz.garrimex.loterie.R.layout.item_flow_syndicate_type;
    public static int item_flow_total_price = cz.garrimex.loterie.R.layout.item_flow_total_price;
    public static int itemDivider = cz.garrimex.loterie.R.layout.item_flow_total_price;
    public static int itemPadding = cz.garrimex.loterie.R.layout.item_flow_shares;
    public static int item_flow_boards_title = cz.garrimex.loterie.R.layout.item_flow_boards_title;
    public static int itemSpacer = cz.garrimex.loterie.R.layout.item_flow_boards_title;
    public static int item_flow_user_numbers = cz.garrimex.loterie.R.layout.item_flow_user_numbers;
    public static int itemProgress = cz.garrimex.loterie.R.layout.item_flow_user_numbers;
    /**
     * The editable board row is a layout of its own, separate from item_flow_normal_board, and
     * itemGenerateBoard points at the editable one.
     */
    public static int item_flow_normal_board_editable = cz.garrimex.loterie.R.layout.item_flow_normal_board_editable;
    public static int itemGenerateBoard = cz.garrimex.loterie.R.layout.item_flow_normal_board_editable;
    public static int item_flow_addon_lottery = cz.garrimex.loterie.R.layout.item_flow_addon_lottery;
    public static int item_flow_board_description = cz.garrimex.loterie.R.layout.item_flow_board_description;
    public static int item_flow_draw_date = cz.garrimex.loterie.R.layout.item_flow_draw_date;
    public static int item_flow_generate_boards = cz.garrimex.loterie.R.layout.item_flow_generate_boards;
    public static int item_flow_shares = cz.garrimex.loterie.R.layout.item_flow_shares;
    public static int item_flow_syndicate_name = cz.garrimex.loterie.R.layout.item_flow_syndicate_name;
    public static int item_flow_syndicate_type = cz.garrimex.loterie.R.layout.item_flow_syndicate_type;
    /**
     * The item_my_syndicate_* rows here have no camelCase twin in this holder, and each field
     * holds the layout of its own name.
     */
    public static int item_my_syndicate_draw_date = cz.garrimex.loterie.R.layout.item_my_syndicate_draw_date;
    public static int item_my_syndicate_name = cz.garrimex.loterie.R.layout.item_my_syndicate_name;
    public static int item_my_syndicate_size_title = cz.garrimex.loterie.R.layout.item_my_syndicate_size_title;
    public static int item_my_syndicate_syndicate_id = cz.garrimex.loterie.R.layout.item_my_syndicate_syndicate_id;
    public static int item_my_syndicate_user_shares_price = cz.garrimex.loterie.R.layout.item_my_syndicate_user_shares_price;
    /**
     * Repeats the layout that itemBoardCaption holds.
     */
    public static int item_flow_system_board = cz.garrimex.loterie.R.layout.item_flow_system_board;
    /** The marketplace syndicate's detail (ObreVexFragment) and its rows (SharesAdapter). */
    public static int obreVex = cz.garrimex.loterie.R.layout.fragment_syndicate_detail;
    public static int fragment_syndicate_detail = cz.garrimex.loterie.R.layout.fragment_syndicate_detail;
    /**
     * The solid and outlined share controls exist both as item_* rows and as layout_* pieces,
     * which makes four different layouts.
     */
    public static int item_syndicate_detail_shares_controls_solid = cz.garrimex.loterie.R.layout.item_syndicate_detail_shares_controls_solid;
    public static int item_syndicate_detail_shares_controls_outlined = cz.garrimex.loterie.R.layout.item_syndicate_detail_shares_controls_outlined;
    public static int item_syndicate_detail_normal_board = cz.garrimex.loterie.R.layout.item_syndicate_detail_normal_board;
    public static int item_syndicate_detail_system_board = cz.garrimex.loterie.R.layout.item_syndicate_detail_system_board;
    public static int item_syndicate_detail_successful_box = cz.garrimex.loterie.R.layout.item_syndicate_detail_successful_box;
    public static int layout_shares_control_solid = cz.garrimex.loterie.R.layout.layout_shares_control_solid;
    public static int layout_shares_control_outlined = cz.garrimex.loterie.R.layout.layout_shares_control_outlined;
    /** The marketplace's filter dialog and its rows (FilterDialogFragment, app.filter.FilterAdapter). */
    public static int dialog_filter = cz.garrimex.loterie.R.layout.dialog_filter;
    public static int item_filter_dialog_category = cz.garrimex.loterie.R.layout.item_filter_dialog_category;
    public static int item_filter_dialog_checkbox = cz.garrimex.loterie.R.layout.item_filter_dialog_checkbox;
    public static int item_filter_dialog_display_results = cz.garrimex.loterie.R.layout.item_filter_dialog_display_results;
    public static int item_filter_dialog_range = cz.garrimex.loterie.R.layout.item_filter_dialog_range;
    public static int item_filter_dialog_reset = cz.garrimex.loterie.R.layout.item_filter_dialog_reset;
    /**
     * These five copy the item_filter_dialog_* fields above, so each must stay below its source
     * and takes its value once, at class initialisation. buttonSetItem copies the display-results
     * row and modelButtonItem copies the reset row.
     */
    public static int imageTextItem = item_filter_dialog_category;
    public static int checkBoxItem = item_filter_dialog_checkbox;
    public static int sliderCardItem = item_filter_dialog_range;
    public static int modelButtonItem = item_filter_dialog_reset;
    public static int buttonSetItem = item_filter_dialog_display_results;
    /** The my-syndicate detail's total price and type rows (cylalix mapper codes 61 and 62). */
    public static int item_my_syndicate_total_price = cz.garrimex.loterie.R.layout.item_my_syndicate_total_price;
    public static int item_my_syndicate_type = cz.garrimex.loterie.R.layout.item_my_syndicate_type;
    /** The syndicate product page and its rows (cylalix mapper codes 17, 69, 71, 72 and 99). */
    public static int fragment_product_page = cz.garrimex.loterie.R.layout.fragment_product_page;
    public static int item_open_all_cylalix = cz.garrimex.loterie.R.layout.item_open_all_cylalix;
    public static int item_product_page_syndicate_error = cz.garrimex.loterie.R.layout.item_product_page_syndicate_error;
    public static int item_product_page_title = cz.garrimex.loterie.R.layout.item_product_page_title;
    public static int item_product_page_button = cz.garrimex.loterie.R.layout.item_product_page_button;
}
