package app.resources;

/**
 * Not final, so none of these can be used as switch case labels, and any code may reassign them.
 */
public abstract class RawIds {
    /**
     * Sorted by value, the names run RAW_A to RAW_Z, then RAW_UPPER_A to RAW_UPPER_Z, then RAW_A0
     * to RAW_R0. RAW_Z is 2131558670 and RAW_UPPER_A is 2131558671.
     */
    public static int RAW_UPPER_A = 2131558671;
    public static int RAW_UPPER_B = 2131558724;
    public static int RAW_UPPER_C = 2131558725;
    public static int RAW_UPPER_D = 2131558726;
    public static int RAW_UPPER_E = 2131558727;
    public static int RAW_UPPER_F = 2131558728;
    public static int RAW_UPPER_G = 2131558731;
    public static int RAW_UPPER_H = 2131558732;
    public static int RAW_UPPER_I = 2131558733;
    public static int RAW_UPPER_J = 2131558734;
    public static int RAW_UPPER_K = 2131558735;
    public static int RAW_UPPER_L = 2131558736;
    public static int RAW_UPPER_M = 2131558737;
    public static int RAW_UPPER_N = 2131558761;
    public static int RAW_UPPER_O = 2131558762;
    public static int RAW_UPPER_P = 2131558802;
    public static int RAW_UPPER_Q = 2131558803;
    public static int RAW_UPPER_R = 2131558804;
    public static int RAW_UPPER_S = 2131558805;
    public static int RAW_UPPER_T = 2131558806;
    public static int RAW_UPPER_U = 2131558807;
    public static int RAW_UPPER_V = 2131558808;
    public static int RAW_UPPER_W = 2131558809;
    public static int RAW_UPPER_X = 2131558810;
    public static int RAW_UPPER_Y = 2131558811;
    /**
     * RAW_UPPER_Z, 2131558812, is directly followed by RAW_A0, 2131558813.
     */
    public static int RAW_UPPER_Z = 2131558812;
    public static int RAW_A = 2131558462;
    public static int RAW_A0 = 2131558813;
    public static int RAW_B = 2131558463;
    public static int RAW_B0 = 2131558814;
    public static int RAW_C = 2131558472;
    public static int RAW_C0 = 2131558815;
    public static int RAW_D = 2131558481;
    public static int RAW_D0 = 2131558816;
    public static int RAW_E = 2131558488;
    public static int RAW_E0 = 2131558817;
    public static int RAW_F = 2131558508;
    public static int RAW_F0 = 2131558818;
    public static int RAW_G = 2131558514;
    public static int RAW_G0 = 2131558819;
    public static int RAW_H = 2131558516;
    public static int RAW_H0 = 2131558820;
    public static int RAW_I = 2131558521;
    public static int RAW_I0 = 2131558821;
    public static int RAW_J = 2131558538;
    public static int RAW_J0 = 2131558822;
    public static int RAW_K = 2131558587;
    public static int RAW_K0 = 2131558823;
    public static int RAW_L = 2131558588;
    public static int RAW_L0 = 2131558824;
    public static int RAW_M = 2131558612;
    public static int RAW_M0 = 2131558825;
    public static int RAW_N = 2131558642;
    public static int RAW_N0 = 2131558826;
    public static int RAW_O = 2131558659;
    public static int RAW_O0 = 2131558827;
    public static int RAW_P = 2131558660;
    public static int RAW_P0 = 2131558828;
    public static int RAW_Q = 2131558661;
    public static int RAW_Q0 = 2131558829;
    public static int RAW_R = 2131558662;
    /**
     * The 0 series stops at RAW_R0, and RAW_R0 skips ahead from RAW_Q0, 2131558829, to 2131558846.
     */
    public static int RAW_R0 = 2131558846;
    public static int RAW_S = 2131558663;
    public static int RAW_T = 2131558664;
    public static int RAW_U = 2131558665;
    public static int RAW_V = 2131558666;
    public static int RAW_W = 2131558667;
    public static int RAW_X = 2131558668;
    public static int RAW_Y = 2131558669;
    public static int RAW_Z = 2131558670;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int dialog_board_help = cz.garrimex.loterie.R.layout.dialog_board_help;
    public static int layout_grid_with_multiplier = cz.garrimex.loterie.R.layout.layout_grid_with_multiplier;
    public static int dialog_board_help_r6 = cz.garrimex.loterie.R.layout.dialog_board_help_r6;
    public static int dialog_selection_board = cz.garrimex.loterie.R.layout.dialog_selection_board;
    /** The number selection sheet (ticket.selection.SelectionFragment) and its rows: the board's selection layouts. */
    public static int selectionFragment = cz.garrimex.loterie.R.layout.dialog_selection_board;
    public static int selectionItem = cz.garrimex.loterie.R.layout.item_board_number_picker;
    public static int dialog_heat_level_help = cz.garrimex.loterie.R.layout.dialog_heat_level_help;
    public static int dialog_subscription_help = cz.garrimex.loterie.R.layout.dialog_subscription_help;
    public static int fragment_board = cz.garrimex.loterie.R.layout.fragment_board;
    public static int fragment_draw = cz.garrimex.loterie.R.layout.fragment_draw;
    public static int fragment_draw_detail = cz.garrimex.loterie.R.layout.fragment_draw_detail;
    public static int fragment_flow_redirection = cz.garrimex.loterie.R.layout.fragment_flow_redirection;
    public static int fragment_multiplier = cz.garrimex.loterie.R.layout.fragment_multiplier;
    public static int item_board_buttons = cz.garrimex.loterie.R.layout.item_board_buttons;
    public static int item_board_number_picker = cz.garrimex.loterie.R.layout.item_board_number_picker;
    public static int item_empty_filter = cz.garrimex.loterie.R.layout.item_empty_filter;
    public static int item_heat_levels = cz.garrimex.loterie.R.layout.item_heat_levels;
    public static int item_input_title_r6 = cz.garrimex.loterie.R.layout.item_input_title_r6;
    public static int item_input_board_price = cz.garrimex.loterie.R.layout.item_input_board_price;
    public static int item_my_tickets_badge_date = cz.garrimex.loterie.R.layout.item_my_tickets_badge_date;
    public static int item_my_tickets_badge_finished = cz.garrimex.loterie.R.layout.item_my_tickets_badge_finished;
    public static int item_my_tickets_badge_green = cz.garrimex.loterie.R.layout.item_my_tickets_badge_green;
    public static int item_my_tickets_badge_in_progress = cz.garrimex.loterie.R.layout.item_my_tickets_badge_in_progress;
    public static int item_my_tickets_badge_storno = cz.garrimex.loterie.R.layout.item_my_tickets_badge_storno;
    public static int item_options_choice_description = cz.garrimex.loterie.R.layout.item_options_choice_description;
    public static int item_options_bet_amount = cz.garrimex.loterie.R.layout.item_options_bet_amount;
    public static int item_options_draw_details_title = cz.garrimex.loterie.R.layout.item_options_draw_details_title;
    public static int item_options_multiple_choice = cz.garrimex.loterie.R.layout.item_options_multiple_choice;
    public static int item_options_single_choice = cz.garrimex.loterie.R.layout.item_options_single_choice;
    public static int item_options_single_choice_full_span = cz.garrimex.loterie.R.layout.item_options_single_choice_full_span;
    public static int item_options_subscription_date = cz.garrimex.loterie.R.layout.item_options_subscription_date;
    public static int item_subscription_help_message = cz.garrimex.loterie.R.layout.item_subscription_help_message;
    public static int item_subscription_info = cz.garrimex.loterie.R.layout.item_subscription_info;
    public static int item_ticket_detail_add_board = cz.garrimex.loterie.R.layout.item_ticket_detail_add_board;
    public static int item_ticket_detail_addon_lottery_edit = cz.garrimex.loterie.R.layout.item_ticket_detail_addon_lottery_edit;
    public static int item_ticket_detail_board_r6_subgame = cz.garrimex.loterie.R.layout.item_ticket_detail_board_r6_subgame;
    public static int item_ticket_detail_draw_id = cz.garrimex.loterie.R.layout.item_ticket_detail_draw_id;
    public static int item_ticket_detail_draw_patterns_subscription = cz.garrimex.loterie.R.layout.item_ticket_detail_draw_patterns_subscription;
    public static int item_ticket_detail_draws = cz.garrimex.loterie.R.layout.item_ticket_detail_draws;
    public static int item_ticket_detail_duration = cz.garrimex.loterie.R.layout.item_ticket_detail_duration;
    public static int item_ticket_detail_price = cz.garrimex.loterie.R.layout.item_ticket_detail_price;
    public static int item_ticket_detail_section_title = cz.garrimex.loterie.R.layout.item_ticket_detail_section_title;
    public static int item_ticket_lottery_subscription_id = cz.garrimex.loterie.R.layout.item_ticket_lottery_subscription_id;
    public static int ticketFlow = cz.garrimex.loterie.R.layout.fragment_flow_redirection;
    public static int item_ticket_detail_addon_lottery_view = cz.garrimex.loterie.R.layout.item_ticket_detail_addon_lottery_view;
    public static int item_ticket_detail_bet_id = cz.garrimex.loterie.R.layout.item_ticket_detail_bet_id;
    public static int item_ticket_detail_bet_in_progress = cz.garrimex.loterie.R.layout.item_ticket_detail_bet_in_progress;
    public static int item_ticket_detail_bet_lose = cz.garrimex.loterie.R.layout.item_ticket_detail_bet_lose;
    public static int item_ticket_detail_bet_name = cz.garrimex.loterie.R.layout.item_ticket_detail_bet_name;
    public static int item_ticket_detail_bet_state_description = cz.garrimex.loterie.R.layout.item_ticket_detail_bet_state_description;
    public static int item_ticket_detail_bet_upsell = cz.garrimex.loterie.R.layout.item_ticket_detail_bet_upsell;
    public static int item_ticket_detail_bet_win = cz.garrimex.loterie.R.layout.item_ticket_detail_bet_win;
    public static int item_ticket_detail_board = cz.garrimex.loterie.R.layout.item_ticket_detail_board;
    public static int item_ticket_detail_board_r6_add_sub_game = cz.garrimex.loterie.R.layout.item_ticket_detail_board_r6_add_sub_game;
    public static int item_ticket_detail_draw_date = cz.garrimex.loterie.R.layout.item_ticket_detail_draw_date;
    public static int item_ticket_detail_draw_date_subscription = cz.garrimex.loterie.R.layout.item_ticket_detail_draw_date_subscription;
    public static int item_ticket_detail_price_booster = cz.garrimex.loterie.R.layout.item_ticket_detail_price_booster;
    public static int item_ticket_detail_subscription_name = cz.garrimex.loterie.R.layout.item_ticket_detail_subscription_name;
    public static int item_ticket_info_box = cz.garrimex.loterie.R.layout.item_ticket_info_box;
    public static int item_ticket_lottery_name_subscription = cz.garrimex.loterie.R.layout.item_ticket_lottery_name_subscription;
    public static int item_ticket_subscription_price = cz.garrimex.loterie.R.layout.item_ticket_subscription_price;
    public static int spinnerItemLayout = cz.garrimex.loterie.R.layout.item_combi_stake_spinner;
    public static int spinnerDropDownLayout = cz.garrimex.loterie.R.layout.item_combi_stake_dropdown;
    public static int item_input_combi_stake = cz.garrimex.loterie.R.layout.item_input_combi_stake;
    public static int item_input_fill_random = cz.garrimex.loterie.R.layout.item_input_fill_random;
    public static int item_input_grid_half_of_grid = cz.garrimex.loterie.R.layout.item_input_grid_half_of_grid;
    public static int item_input_grid_square = cz.garrimex.loterie.R.layout.item_input_grid_square;
    public static int item_input_grid_square_with_multiplier = cz.garrimex.loterie.R.layout.item_input_grid_square_with_multiplier;
    public static int item_input_grid_third = cz.garrimex.loterie.R.layout.item_input_grid_third;
    public static int item_input_grid_third_with_multiplier = cz.garrimex.loterie.R.layout.item_input_grid_third_with_multiplier;
    public static int item_input_kings_game = cz.garrimex.loterie.R.layout.item_input_kings_game;
    public static int item_input_title = cz.garrimex.loterie.R.layout.item_input_title;
    public static int item_ticket_detail_subscription_id = cz.garrimex.loterie.R.layout.item_ticket_detail_subscription_id;
    // The board step (BaseTicketFragment): its layout and the grid's view types (GameItemAdapter gives layout ids).
    public static int layoutId = cz.garrimex.loterie.R.layout.fragment_board;
    public static int halfSpanViewType = cz.garrimex.loterie.R.layout.item_input_grid_half_of_grid;
    public static int thirdSpanViewTypeA = cz.garrimex.loterie.R.layout.item_input_grid_third_with_multiplier;
    public static int thirdSpanViewTypeB = cz.garrimex.loterie.R.layout.item_input_grid_third;
    public static int singleSpanViewTypeA = cz.garrimex.loterie.R.layout.item_input_grid_square;
    public static int singleSpanViewTypeB = cz.garrimex.loterie.R.layout.item_input_grid_square_with_multiplier;
    public static int fourButtonLayout = cz.garrimex.loterie.R.layout.item_board_buttons;
    public static int spacedType = cz.garrimex.loterie.R.layout.item_input_grid_square;
    public static int headerType = cz.garrimex.loterie.R.layout.item_input_title;
    public static int numberType = cz.garrimex.loterie.R.layout.item_input_grid_square;
    public static int item_option = cz.garrimex.loterie.R.layout.item_option;
}
