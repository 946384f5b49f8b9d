package app.resources;

/**
 * Not final, so none of these can be used as switch case labels, and any code may reassign them.
 */
public abstract class StringIds {
    /**
     * Sorted by value, the series run in this order: STRING_A to Z, STRING_UPPER_A to Z, STRING_A0
     * to Z0, STRING_UPPER_A0 to Z0, STRING_A1 to Z1, STRING_UPPER_A1 to Z1, STRING_A2 to Z2, then
     * STRING_UPPER_A2 to E2.
     */
    public static int STRING_UPPER_A = 2132017254;
    /**
     * STRING_UPPER_A0, 2132017461, directly follows STRING_Z0, 2132017460.
     */
    public static int STRING_UPPER_A0 = 2132017461;
    /**
     * STRING_UPPER_A1, 2132018778, directly follows STRING_Z1, 2132018777.
     */
    public static int STRING_UPPER_A1 = 2132018778;
    /**
     * STRING_UPPER_A2, 2132018839, directly follows STRING_Z2, 2132018838. The STRING_UPPER 2
     * series stops at E2.
     */
    public static int STRING_UPPER_A2 = 2132018839;
    public static int STRING_UPPER_B = 2132017256;
    public static int STRING_UPPER_B0 = 2132017462;
    public static int STRING_UPPER_B1 = 2132018779;
    public static int STRING_UPPER_B2 = 2132018840;
    public static int STRING_UPPER_C = 2132017257;
    public static int STRING_UPPER_C0 = 2132017463;
    public static int STRING_UPPER_C1 = 2132018781;
    public static int STRING_UPPER_C2 = 2132018845;
    public static int STRING_UPPER_D = 2132017258;
    public static int STRING_UPPER_D0 = 2132017464;
    public static int STRING_UPPER_D1 = 2132018782;
    public static int STRING_UPPER_D2 = 2132018846;
    public static int STRING_UPPER_E = 2132017259;
    public static int STRING_UPPER_E0 = 2132017465;
    public static int STRING_UPPER_E1 = 2132018783;
    public static int STRING_UPPER_E2 = 2132018848;
    public static int STRING_UPPER_F = 2132017260;
    public static int STRING_UPPER_F0 = 2132017466;
    public static int STRING_UPPER_F1 = 2132018784;
    public static int STRING_UPPER_G = 2132017261;
    public static int STRING_UPPER_G0 = 2132017467;
    public static int STRING_UPPER_G1 = 2132018785;
    public static int STRING_UPPER_H = 2132017262;
    public static int STRING_UPPER_H0 = 2132017468;
    public static int STRING_UPPER_H1 = 2132018786;
    public static int STRING_UPPER_I = 2132017263;
    public static int STRING_UPPER_I0 = 2132017469;
    public static int STRING_UPPER_I1 = 2132018787;
    public static int STRING_UPPER_J = 2132017264;
    public static int STRING_UPPER_J0 = 2132017470;
    public static int STRING_UPPER_J1 = 2132018788;
    public static int STRING_UPPER_K = 2132017265;
    public static int STRING_UPPER_K0 = 2132017471;
    public static int STRING_UPPER_K1 = 2132018789;
    public static int STRING_UPPER_L = 2132017268;
    public static int STRING_UPPER_L0 = 2132017472;
    public static int STRING_UPPER_L1 = 2132018790;
    public static int STRING_UPPER_M = 2132017269;
    public static int STRING_UPPER_M0 = 2132017473;
    public static int STRING_UPPER_M1 = 2132018791;
    public static int STRING_UPPER_N = 2132017270;
    public static int STRING_UPPER_N0 = 2132017474;
    public static int STRING_UPPER_N1 = 2132018792;
    public static int STRING_UPPER_O = 2132017271;
    public static int STRING_UPPER_O0 = 2132017475;
    public static int STRING_UPPER_O1 = 2132018793;
    public static int STRING_UPPER_P = 2132017272;
    public static int STRING_UPPER_P0 = 2132017476;
    public static int STRING_UPPER_P1 = 2132018794;
    public static int STRING_UPPER_Q = 2132017273;
    public static int STRING_UPPER_Q0 = 2132017477;
    public static int STRING_UPPER_Q1 = 2132018795;
    public static int STRING_UPPER_R = 2132017274;
    public static int STRING_UPPER_R0 = 2132017478;
    public static int STRING_UPPER_R1 = 2132018796;
    public static int STRING_UPPER_S = 2132017275;
    public static int STRING_UPPER_S0 = 2132017812;
    public static int STRING_UPPER_S1 = 2132018797;
    public static int STRING_UPPER_T = 2132017276;
    public static int STRING_UPPER_T0 = 2132017813;
    public static int STRING_UPPER_T1 = 2132018798;
    public static int STRING_UPPER_U = 2132017277;
    public static int STRING_UPPER_U0 = 2132017814;
    public static int STRING_UPPER_U1 = 2132018799;
    public static int STRING_UPPER_V = 2132017278;
    public static int STRING_UPPER_V0 = 2132017815;
    public static int STRING_UPPER_V1 = 2132018800;
    public static int STRING_UPPER_W = 2132017385;
    public static int STRING_UPPER_W0 = 2132017816;
    public static int STRING_UPPER_W1 = 2132018801;
    public static int STRING_UPPER_X = 2132017386;
    public static int STRING_UPPER_X0 = 2132017818;
    public static int STRING_UPPER_X1 = 2132018802;
    public static int STRING_UPPER_Y = 2132017405;
    public static int STRING_UPPER_Y0 = 2132017819;
    public static int STRING_UPPER_Y1 = 2132018803;
    /**
     * STRING_UPPER_Z, 2132017406, is directly followed by STRING_A0, 2132017407.
     */
    public static int STRING_UPPER_Z = 2132017406;
    public static int STRING_UPPER_Z0 = 2132017820;
    public static int STRING_UPPER_Z1 = 2132018805;
    public static int STRING_A = 2132017204;
    public static int STRING_A0 = 2132017407;
    /**
     * The 1 series does not start right after STRING_UPPER_Z0, 2132017820. STRING_A1 begins at
     * 2132017834.
     */
    public static int STRING_A1 = 2132017834;
    public static int STRING_A2 = 2132018806;
    public static int STRING_B = 2132017205;
    public static int STRING_B0 = 2132017408;
    public static int STRING_B1 = 2132017835;
    public static int STRING_B2 = 2132018807;
    public static int STRING_C = 2132017208;
    public static int STRING_C0 = 2132017412;
    public static int STRING_C1 = 2132017836;
    public static int STRING_C2 = 2132018808;
    public static int STRING_D = 2132017209;
    public static int STRING_D0 = 2132017413;
    public static int STRING_D1 = 2132017837;
    public static int STRING_D2 = 2132018809;
    public static int STRING_E = 2132017210;
    public static int STRING_E0 = 2132017414;
    public static int STRING_E1 = 2132017838;
    public static int STRING_E2 = 2132018810;
    public static int STRING_F = 2132017213;
    public static int STRING_F0 = 2132017419;
    public static int STRING_F1 = 2132017839;
    public static int STRING_F2 = 2132018811;
    public static int STRING_G = 2132017214;
    public static int STRING_G0 = 2132017440;
    public static int STRING_G1 = 2132017840;
    public static int STRING_G2 = 2132018812;
    public static int STRING_H = 2132017215;
    public static int STRING_H0 = 2132017441;
    public static int STRING_H1 = 2132017841;
    public static int STRING_H2 = 2132018814;
    public static int STRING_I = 2132017216;
    public static int STRING_I0 = 2132017442;
    public static int STRING_I1 = 2132017842;
    public static int STRING_I2 = 2132018816;
    public static int STRING_J = 2132017217;
    public static int STRING_J0 = 2132017443;
    public static int STRING_J1 = 2132017843;
    public static int STRING_J2 = 2132018817;
    public static int STRING_K = 2132017218;
    public static int STRING_K0 = 2132017445;
    public static int STRING_K1 = 2132017844;
    public static int STRING_K2 = 2132018818;
    public static int STRING_L = 2132017222;
    public static int STRING_L0 = 2132017446;
    public static int STRING_L1 = 2132017845;
    public static int STRING_L2 = 2132018819;
    public static int STRING_M = 2132017223;
    public static int STRING_M0 = 2132017447;
    public static int STRING_M1 = 2132017846;
    public static int STRING_M2 = 2132018820;
    public static int STRING_N = 2132017225;
    public static int STRING_N0 = 2132017448;
    public static int STRING_N1 = 2132017847;
    public static int STRING_N2 = 2132018821;
    public static int STRING_O = 2132017226;
    public static int STRING_O0 = 2132017449;
    public static int STRING_O1 = 2132017848;
    public static int STRING_O2 = 2132018822;
    public static int STRING_P = 2132017233;
    public static int STRING_P0 = 2132017450;
    public static int STRING_P1 = 2132017849;
    public static int STRING_P2 = 2132018823;
    public static int STRING_Q = 2132017234;
    public static int STRING_Q0 = 2132017451;
    /**
     * Within the 1 series, STRING_Q1 jumps from STRING_P1, 2132017849, to 2132018463. Neighbouring
     * names therefore need not have neighbouring values.
     */
    public static int STRING_Q1 = 2132018463;
    public static int STRING_Q2 = 2132018824;
    public static int STRING_R = 2132017235;
    public static int STRING_R0 = 2132017452;
    public static int STRING_R1 = 2132018464;
    public static int STRING_R2 = 2132018825;
    public static int STRING_S = 2132017236;
    public static int STRING_S0 = 2132017453;
    public static int STRING_S1 = 2132018512;
    public static int STRING_S2 = 2132018831;
    public static int STRING_T = 2132017237;
    public static int STRING_T0 = 2132017454;
    public static int STRING_T1 = 2132018513;
    public static int STRING_T2 = 2132018832;
    public static int STRING_U = 2132017238;
    public static int STRING_U0 = 2132017455;
    public static int STRING_U1 = 2132018514;
    public static int STRING_U2 = 2132018833;
    public static int STRING_V = 2132017239;
    public static int STRING_V0 = 2132017456;
    public static int STRING_V1 = 2132018575;
    public static int STRING_V2 = 2132018834;
    public static int STRING_W = 2132017240;
    public static int STRING_W0 = 2132017457;
    public static int STRING_W1 = 2132018576;
    public static int STRING_W2 = 2132018835;
    public static int STRING_X = 2132017241;
    public static int STRING_X0 = 2132017458;
    public static int STRING_X1 = 2132018771;
    public static int STRING_X2 = 2132018836;
    public static int STRING_Y = 2132017242;
    public static int STRING_Y0 = 2132017459;
    public static int STRING_Y1 = 2132018773;
    public static int STRING_Y2 = 2132018837;
    public static int STRING_Z = 2132017247;
    public static int STRING_Z0 = 2132017460;
    public static int STRING_Z1 = 2132018777;
    public static int STRING_Z2 = 2132018838;
    public static int drawMonday = cz.garrimex.loterie.R.string.drawMonday;
    public static int drawTuesday = cz.garrimex.loterie.R.string.drawTuesday;
    public static int drawWednesday = cz.garrimex.loterie.R.string.drawWednesday;
    public static int drawThursday = cz.garrimex.loterie.R.string.drawThursday;
    public static int drawFriday = cz.garrimex.loterie.R.string.drawFriday;
    public static int drawSaturday = cz.garrimex.loterie.R.string.drawSaturday;
    public static int drawSunday = cz.garrimex.loterie.R.string.drawSunday;
    public static int drawTuesdayShort = cz.garrimex.loterie.R.string.drawTuesdayShort;
    public static int drawWednesdayShort = cz.garrimex.loterie.R.string.drawWednesdayShort;
    public static int drawFridayShort = cz.garrimex.loterie.R.string.drawFridayShort;
    public static int drawSundayShort = cz.garrimex.loterie.R.string.drawSundayShort;
    public static int drawNoonKasicka = cz.garrimex.loterie.R.string.drawNoonKasicka;
    public static int drawNoonStastnych10 = cz.garrimex.loterie.R.string.drawNoonStastnych10;
    public static int drawEvening = cz.garrimex.loterie.R.string.drawEvening;
    public static int drawExtra = cz.garrimex.loterie.R.string.drawExtra;
    public static int drawAll = cz.garrimex.loterie.R.string.drawAll;
    public static int drawTimeEvening = cz.garrimex.loterie.R.string.drawTimeEvening;
    public static int drawTimeNoonKasicka = cz.garrimex.loterie.R.string.drawTimeNoonKasicka;
    public static int drawTimeNoonStastnych10 = cz.garrimex.loterie.R.string.drawTimeNoonStastnych10;
    /** The subscription detail's draw days and draw summary (app.garnolin formatters). */
    public static int drawPatternMonday = cz.garrimex.loterie.R.string.draw_pattern_monday;
    public static int drawPatternTuesday = cz.garrimex.loterie.R.string.drawTuesdayShort;
    public static int drawPatternWednesday = cz.garrimex.loterie.R.string.drawWednesdayShort;
    public static int drawPatternThursday = cz.garrimex.loterie.R.string.draw_pattern_thursday;
    public static int drawPatternFriday = cz.garrimex.loterie.R.string.drawFridayShort;
    public static int drawPatternSaturday = cz.garrimex.loterie.R.string.draw_pattern_saturday;
    public static int drawPatternSunday = cz.garrimex.loterie.R.string.drawSundayShort;
    public static int drawPatternNoonStastnych10 = cz.garrimex.loterie.R.string.drawNoonStastnych10;
    public static int drawPatternNoonKasicka = cz.garrimex.loterie.R.string.drawNoonKasicka;
    public static int drawPatternEvening = cz.garrimex.loterie.R.string.drawEvening;
    public static int drawPatternMiniRenta = cz.garrimex.loterie.R.string.miniRentaDraws;
    public static int drawTimeNoon = cz.garrimex.loterie.R.string.drawNoonStastnych10;
    public static int drawTimeWednesday = cz.garrimex.loterie.R.string.drawWednesdayShort;
    public static int drawTimeExtra = cz.garrimex.loterie.R.string.drawExtra;
    public static int drawTimeSunday = cz.garrimex.loterie.R.string.drawSundayShort;
    public static int drawsDateRange = cz.garrimex.loterie.R.string.drawDateRange;
    public static int drawsSummaryEntry = cz.garrimex.loterie.R.string.draws_summary_entry;
    public static int drawsSummarySeparator = cz.garrimex.loterie.R.string.number_separator;
    public static int drawsCaptionToPlace = cz.garrimex.loterie.R.string.draws_caption_to_place;
    public static int drawsCaptionPlaced = cz.garrimex.loterie.R.string.draws_caption_placed;
    public static int drawDateRange = cz.garrimex.loterie.R.string.drawDateRange;
    public static int dateRangeFormat = cz.garrimex.loterie.R.string.dateRangeFormat;
    public static int drawWithCount = cz.garrimex.loterie.R.string.drawWithCount;
    public static int drawNameFormat = cz.garrimex.loterie.R.string.drawNameFormat;
    public static int miniRentaDraw = cz.garrimex.loterie.R.string.miniRentaDraw;
    public static int miniRentaDraws = cz.garrimex.loterie.R.string.miniRentaDraws;
    public static int subscriptionEndless = cz.garrimex.loterie.R.string.subscriptionEndless;
    public static int subscriptionNotEndless = cz.garrimex.loterie.R.string.subscriptionNotEndless;
    public static int label_open = cz.garrimex.loterie.R.string.label_open;
    public static int label_open_with_date = cz.garrimex.loterie.R.string.label_open_with_date;
    public static int label_not_open = cz.garrimex.loterie.R.string.label_not_open;
    public static int defaultLabel = cz.garrimex.loterie.R.string.defaultLabel;
    public static int kasickaLabel = cz.garrimex.loterie.R.string.kasickaLabel;
    public static int durationFormat = cz.garrimex.loterie.R.string.durationFormat;
    public static int amountFormat = cz.garrimex.loterie.R.string.amountFormat;
    public static int payableLabel = cz.garrimex.loterie.R.string.payableLabel;
    public static int notPayableLabel = cz.garrimex.loterie.R.string.notPayableLabel;
    public static int splitNumbersFormat = cz.garrimex.loterie.R.string.splitNumbersFormat;
    public static int numberSeparator = R.string.number_separator;
    public static int addonFormat = R.string.addon_format;
    public static int priceSeparator = R.string.price_separator;
    public static int rangeFormat = R.string.range_format;
    public static int noMatchingNumbers = R.string.no_matching_numbers;
    public static int matching_numbers_with_additional = R.string.matching_numbers_with_additional;
    public static int priceFormat = R.string.price_format;
    public static int primaryAndSecondaryNumbers = R.string.primary_and_secondary_numbers;
    public static int kingsGamePlayed = R.string.kings_game_played;
    public static int combinationBet = R.string.combination_bet;
    public static int braraRexRed = R.string.brara_rex_red;
    public static int braraRexBlue = R.string.brara_rex_blue;
    public static int braraRexGreen = R.string.brara_rex_green;
    public static int braraRexSymbol = R.string.brara_rex_symbol;
    public static int braraRexHigh = R.string.brara_rex_high;
    public static int braraRexLow = R.string.brara_rex_low;
    public static int fallbackLabel = R.string.selection_label_numbers;
    public static int primaryNumbersLabel = R.string.selection_label_primary_numbers;
    public static int secondaryNumbersLabel = R.string.selection_label_secondary_numbers;
    public static int smallHighTitle = R.string.r6_small_high_title;
    public static int evenOddTitle = R.string.r6_even_odd_title;
    public static int mainGameTitle = R.string.r6_main_game_title;
    public static int evenOddFirstOption = R.string.r6_even_odd_first_option;
    public static int evenOddSecondOption = R.string.r6_even_odd_second_option;
    public static int smallHighFirstOption = R.string.r6_small_high_first_option;
    public static int smallHighSecondOption = R.string.r6_small_high_second_option;
    public static int defaultSubGameOption = R.string.r6_default_sub_game_option;
    public static int board_number_label = cz.garrimex.loterie.R.string.board_number_label;
    public static int system_board_label = cz.garrimex.loterie.R.string.system_board_label;
    public static int system_board_combinations_label = cz.garrimex.loterie.R.string.system_board_combinations_label;
    public static int r6_board_label = cz.garrimex.loterie.R.string.r6_board_label;
    public static int power_spin_board_label = cz.garrimex.loterie.R.string.power_spin_board_label;
    public static int for3_board_label = cz.garrimex.loterie.R.string.for3_board_label;
    public static int for4_board_label = cz.garrimex.loterie.R.string.for4_board_label;
    public static int for5_board_label = cz.garrimex.loterie.R.string.for5_board_label;
    public static int combi_board_label = cz.garrimex.loterie.R.string.combi_board_label;
    public static int titleSystem = cz.garrimex.loterie.R.string.system_board_label;
    public static int titleCombi = cz.garrimex.loterie.R.string.combi_board_label;
    public static int titleFor3 = cz.garrimex.loterie.R.string.for3_board_label;
    public static int titleFor4 = cz.garrimex.loterie.R.string.for4_board_label;
    public static int titleFor5 = cz.garrimex.loterie.R.string.for5_board_label;
    public static int titleRychla6 = cz.garrimex.loterie.R.string.title_rychla6;
    public static int titleBoardNumber = cz.garrimex.loterie.R.string.board_number_label;
    public static int no_matching_figures = cz.garrimex.loterie.R.string.no_matching_figures;
    public static int matching_figures_separator = cz.garrimex.loterie.R.string.matching_figures_separator;
    public static int matching_numbers_with_king = cz.garrimex.loterie.R.string.matching_numbers_with_king;
    public static int how_to_order_header = cz.garrimex.loterie.R.string.how_to_order_header;
    public static int how_to_order_footer = cz.garrimex.loterie.R.string.how_to_order_footer;
    public static int how_to_order_step_number = cz.garrimex.loterie.R.string.how_to_order_step_number;
    public static int evenLabel = cz.garrimex.loterie.R.string.evenLabel;
    public static int oddLabel = cz.garrimex.loterie.R.string.oddLabel;
    public static int smallLabel = cz.garrimex.loterie.R.string.smallLabel;
    public static int highLabel = cz.garrimex.loterie.R.string.highLabel;
    public static int moreItems = cz.garrimex.loterie.R.string.more_items;
    public static int section_title_boards = cz.garrimex.loterie.R.string.section_title_boards;
    public static int section_title_bet_details = cz.garrimex.loterie.R.string.section_title_bet_details;
    public static int sub_game_price = cz.garrimex.loterie.R.string.sub_game_price;
    public static int favourite_bet_name_summary = cz.garrimex.loterie.R.string.favourite_bet_name_summary;
    public static int infoBoxTitle = cz.garrimex.loterie.R.string.info_box_title;
    public static int infoBoxText = cz.garrimex.loterie.R.string.info_box_text;
}
