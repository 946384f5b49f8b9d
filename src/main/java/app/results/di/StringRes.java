/*
 * Holds string resource ids as non-final static ints. Fixed numeric values fill four groups:
 * twenty-six numbered slots, their twenty-six Alt partners, twelve lettered slots A to L each with
 * an Alt partner, and fourteen lettered slots M to Z on their own. The remaining fields copy ids
 * from the app's generated R.string class, and a few names share one id. Each field keeps its own
 * copy, so reassigning one leaves its aliases untouched.
 */
package app.results.di;

public abstract class StringRes {
    /**
     * The numbered slots mostly step by one but skip some values: stringSlot7 holds 2132017483 and
     * stringSlot8 2132017485, stringSlot10 2132017487 and stringSlot11 2132017489, so a slot's
     * value cannot be computed from its number.
     */
    public static int stringSlot1 = 2132017421;
    public static int stringSlot2 = 2132017422;
    public static int stringSlot3 = 2132017479;
    public static int stringSlot4 = 2132017480;
    public static int stringSlot5 = 2132017481;
    public static int stringSlot6 = 2132017482;
    public static int stringSlot7 = 2132017483;
    public static int stringSlot8 = 2132017485;
    public static int stringSlot9 = 2132017486;
    public static int stringSlot10 = 2132017487;
    public static int stringSlot11 = 2132017489;
    public static int stringSlot12 = 2132017490;
    public static int stringSlot13 = 2132017491;
    public static int stringSlot14 = 2132017492;
    public static int stringSlot15 = 2132017493;
    public static int stringSlot16 = 2132017496;
    public static int stringSlot17 = 2132017499;
    public static int stringSlot18 = 2132017500;
    public static int stringSlot19 = 2132017501;
    public static int stringSlot20 = 2132017502;
    public static int stringSlot21 = 2132017503;
    public static int stringSlot22 = 2132017504;
    public static int stringSlot23 = 2132017505;
    public static int stringSlot24 = 2132017506;
    public static int stringSlot25 = 2132017507;
    public static int stringSlot26 = 2132017508;

    /**
     * Each Alt slot pairs with the numbered slot of the same index, but not by a fixed offset:
     * stringSlot1Alt minus stringSlot1 is 2132018718 minus 2132017421, or 1297, while slot 2 gives
     * 1298, and after stringSlot6Alt at 2132018724 the next jumps to 2132018737.
     */
    public static int stringSlot1Alt = 2132018718;
    public static int stringSlot2Alt = 2132018720;
    public static int stringSlot3Alt = 2132018721;
    public static int stringSlot4Alt = 2132018722;
    public static int stringSlot5Alt = 2132018723;
    public static int stringSlot6Alt = 2132018724;
    public static int stringSlot7Alt = 2132018737;
    public static int stringSlot8Alt = 2132018738;
    public static int stringSlot9Alt = 2132018739;
    public static int stringSlot10Alt = 2132018740;
    public static int stringSlot11Alt = 2132018741;
    public static int stringSlot12Alt = 2132018742;
    public static int stringSlot13Alt = 2132018743;
    public static int stringSlot14Alt = 2132018744;
    public static int stringSlot15Alt = 2132018745;
    public static int stringSlot16Alt = 2132018746;
    public static int stringSlot17Alt = 2132018747;
    public static int stringSlot18Alt = 2132018748;
    public static int stringSlot19Alt = 2132018749;
    public static int stringSlot20Alt = 2132018750;
    public static int stringSlot21Alt = 2132018751;
    public static int stringSlot22Alt = 2132018752;
    public static int stringSlot23Alt = 2132018753;
    public static int stringSlot24Alt = 2132018754;
    public static int stringSlot25Alt = 2132018755;
    public static int stringSlot26Alt = 2132018756;

    public static int stringSlotUpperA      = 2132017509;
    public static int stringSlotUpperAAlt   = 2132018757;

    public static int stringSlotUpperB      = 2132017510;
    public static int stringSlotUpperBAlt   = 2132018758;

    public static int stringSlotUpperC      = 2132017511;
    public static int stringSlotUpperCAlt   = 2132018759;

    public static int stringSlotUpperD      = 2132017512;
    public static int stringSlotUpperDAlt   = 2132018760;

    public static int stringSlotUpperE      = 2132017513;
    public static int stringSlotUpperEAlt   = 2132018761;

    public static int stringSlotUpperF      = 2132017514;
    public static int stringSlotUpperFAlt   = 2132018762;

    public static int stringSlotUpperG      = 2132017515;
    public static int stringSlotUpperGAlt   = 2132018763;

    public static int stringSlotUpperH      = 2132017516;
    public static int stringSlotUpperHAlt   = 2132018764;

    public static int stringSlotUpperI      = 2132017518;
    public static int stringSlotUpperIAlt   = 2132018765;

    public static int stringSlotUpperJ      = 2132017519;
    public static int stringSlotUpperJAlt   = 2132018766;

    /**
     * From K the base values leave that run, 2132018131 for K and 2132018337 for L, while their
     * Alt values still climb by one to 2132018768.
     */
    public static int stringSlotUpperK      = 2132018131;
    public static int stringSlotUpperKAlt   = 2132018767;

    public static int stringSlotUpperL      = 2132018337;
    public static int stringSlotUpperLAlt   = 2132018768;

    /**
     * Slots M to Z have no Alt partner; their values run from 2132018691 to 2132018700 for M to V,
     * then 2132018707 to 2132018709 for W to Y and 2132018713 for Z.
     */
    public static int stringSlotUpperM      = 2132018691;
    public static int stringSlotUpperN      = 2132018692;
    public static int stringSlotUpperO      = 2132018693;
    public static int stringSlotUpperP      = 2132018694;
    public static int stringSlotUpperQ      = 2132018695;
    public static int stringSlotUpperR      = 2132018696;
    public static int stringSlotUpperS      = 2132018697;
    public static int stringSlotUpperT      = 2132018698;
    public static int stringSlotUpperU      = 2132018699;
    public static int stringSlotUpperV      = 2132018700;
    public static int stringSlotUpperW      = 2132018707;
    public static int stringSlotUpperX      = 2132018708;
    public static int stringSlotUpperY      = 2132018709;
    public static int stringSlotUpperZ      = 2132018713;
    /**
     * From here every field copies its id from the app's generated R.string class, so unlike the
     * fixed slots above these follow the resources when they are regenerated.
     */
    public static int countFormat = cz.garrimex.loterie.R.string.count_format;
    public static int resIdFormat = cz.garrimex.loterie.R.string.res_id_format;
    public static int scoreFormat = cz.garrimex.loterie.R.string.score_format;
    /**
     * lang4, lang5 and lang6 hold the no-connection, server and generic error messages, in that
     * order.
     */
    public static int lang4 = cz.garrimex.loterie.R.string.errorNoConnection;
    public static int lang5 = cz.garrimex.loterie.R.string.errorServer;
    public static int lang6 = cz.garrimex.loterie.R.string.errorGeneric;
    /**
     * emptyValue reads result_empty_value, a different resource from valueNotAvailable's
     * value_not_available further down, so the two placeholders can show different text.
     */
    public static int emptyValue = cz.garrimex.loterie.R.string.result_empty_value;
    public static int sportkaBonus = cz.garrimex.loterie.R.string.result_sportka_bonus;
    public static int win = cz.garrimex.loterie.R.string.result_win;
    public static int country = cz.garrimex.loterie.R.string.result_country;
    public static int order = cz.garrimex.loterie.R.string.result_order;
    public static int matchingNumbers = cz.garrimex.loterie.R.string.result_matching_numbers;
    public static int multiplier = cz.garrimex.loterie.R.string.result_multiplier;
    public static int combination = cz.garrimex.loterie.R.string.result_combination;
    public static int kingsGame = cz.garrimex.loterie.R.string.result_kings_game;
    public static int winnerCount = cz.garrimex.loterie.R.string.result_winner_count;
    public static int matchedNumbersCount = cz.garrimex.loterie.R.string.result_matched_numbers_count;
    public static int tip = cz.garrimex.loterie.R.string.result_tip;
    /**
     * braraRex1 to braraRex3 hold result_power_spin_1 to result_power_spin_3 in the same order.
     */
    public static int braraRex1 = cz.garrimex.loterie.R.string.result_power_spin_1;
    public static int braraRex2 = cz.garrimex.loterie.R.string.result_power_spin_2;
    public static int braraRex3 = cz.garrimex.loterie.R.string.result_power_spin_3;
    public static int symbol = cz.garrimex.loterie.R.string.result_symbol;
    public static int color = cz.garrimex.loterie.R.string.result_color;
    public static int highLow = cz.garrimex.loterie.R.string.result_high_low;
    public static int prefixedAmount = cz.garrimex.loterie.R.string.result_prefixed_amount;
    public static int amountUpperBound = cz.garrimex.loterie.R.string.result_amount_upper_bound;
    public static int amountRange = cz.garrimex.loterie.R.string.result_amount_range;
    public static int drawNumber = cz.garrimex.loterie.R.string.result_draw_number;
    public static int orderWithValue = cz.garrimex.loterie.R.string.result_order_with_value;
    public static int orderWithTwoValues = cz.garrimex.loterie.R.string.result_order_with_two_values;

    /**
     * The draw list's texts (app/listeners3 holders).
     */
    public static int lang7 = cz.garrimex.loterie.R.string.draw_figures_empty;
    /**
     * lang8 through lang12 hold the even-count, high-count, draw-id-title, low-count and odd-count
     * strings, in that order.
     */
    public static int lang8 = cz.garrimex.loterie.R.string.draw_even_count;
    public static int lang9 = cz.garrimex.loterie.R.string.draw_high_count;
    public static int lang10 = cz.garrimex.loterie.R.string.draw_id_title;
    public static int lang11 = cz.garrimex.loterie.R.string.draw_low_count;
    public static int lang12 = cz.garrimex.loterie.R.string.draw_odd_count;
    /**
     * lang13 and lang15 read two different noon draw-time strings, while lang14 is the evening
     * one; drawTimeNoon below copies lang15's id, not lang13's.
     */
    public static int lang13 = cz.garrimex.loterie.R.string.drawTimeNoonKasicka;
    public static int lang14 = cz.garrimex.loterie.R.string.drawTimeEvening;
    public static int lang15 = cz.garrimex.loterie.R.string.drawTimeNoonStastnych10;
    public static int lang17 = cz.garrimex.loterie.R.string.draw_figures_title;
    public static int lang21 = cz.garrimex.loterie.R.string.draw_first_number_title;
    public static int lang24 = cz.garrimex.loterie.R.string.draw_prize_table_title;
    public static int lang34 = cz.garrimex.loterie.R.string.draw_prize_table_title_vsechno_nebo_nic;
    public static int jackpotUnavailable = cz.garrimex.loterie.R.string.jackpot_unavailable;
    /**
     * The two mode button texts read draw_table_of_results and draw_prize_overview, so
     * tableModeButtonText labels the table mode and otherModeButtonText the prize overview.
     */
    public static int tableModeButtonText = cz.garrimex.loterie.R.string.draw_table_of_results;
    public static int otherModeButtonText = cz.garrimex.loterie.R.string.draw_prize_overview;
    public static int drawDateInputError = cz.garrimex.loterie.R.string.draw_date_input_error;
    public static int retry = cz.garrimex.loterie.R.string.retry;
    /**
     * The results table (TableResultsFragment, ResultsAdapter).
     */
    public static int table_results_title = cz.garrimex.loterie.R.string.table_results_title;
    /**
     * drawTimeNoon and drawTimeEvening duplicate lang15 and lang14: each holds the same id, copied
     * separately, so changing one field at runtime does not change its twin.
     */
    public static int drawTimeNoon = cz.garrimex.loterie.R.string.drawTimeNoonStastnych10;
    public static int drawTimeEvening = cz.garrimex.loterie.R.string.drawTimeEvening;
    public static int resultDateHeader = cz.garrimex.loterie.R.string.result_date_header;
    public static int lannoriaHeaderSums = cz.garrimex.loterie.R.string.lannoria_header_sums;
    public static int lannoriaHeaderFigures = cz.garrimex.loterie.R.string.lannoria_header_figures;
    public static int kasickaHeaderNumbers = cz.garrimex.loterie.R.string.kasicka_header_numbers;
    public static int kasickaHeaderCombinations = cz.garrimex.loterie.R.string.kasicka_header_combinations;
    public static int kasickaCombiTitle = cz.garrimex.loterie.R.string.kasicka_combi_title;
    public static int kasickaCombiSubtitle = cz.garrimex.loterie.R.string.kasicka_combi_subtitle;
    public static int kasickaMultiplierFormat = cz.garrimex.loterie.R.string.kasicka_multiplier_format;
    public static int valueNotAvailable = cz.garrimex.loterie.R.string.value_not_available;
    /**
     * The sub-game labels even, odd, small, high and other are five separate resources.
     */
    public static int subGameEven = cz.garrimex.loterie.R.string.sub_game_even;
    public static int subGameOdd = cz.garrimex.loterie.R.string.sub_game_odd;
    public static int subGameSmall = cz.garrimex.loterie.R.string.sub_game_small;
    public static int subGameHigh = cz.garrimex.loterie.R.string.sub_game_high;
    public static int subGameOther = cz.garrimex.loterie.R.string.sub_game_other;
    /**
     * The three static header texts read how-much, even-odd and low-high strings;
     * staticHeaderLowHigh is a different resource from the subGameSmall and subGameHigh labels
     * above.
     */
    public static int staticHeaderHowMuch = cz.garrimex.loterie.R.string.static_header_how_much;
    public static int staticHeaderEvenOdd = cz.garrimex.loterie.R.string.static_header_even_odd;
    public static int staticHeaderLowHigh = cz.garrimex.loterie.R.string.static_header_low_high;
}
