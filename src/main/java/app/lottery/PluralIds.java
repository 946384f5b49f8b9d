/*
 * Holds plural-form values in public static fields that are not final. Three of them are literals
 * and the rest read R.plurals members.
 */
package app.lottery;

public abstract class PluralIds {

    /**
     * Three consecutive literal values.
     */
    public static int pluralA = 2131886121;
    public static int pluralB = 2131886122;
    public static int pluralC = 2131886123;
    /**
     * Reads a named member, so a rename of that member breaks compilation here.
     */
    public static int remainingDraws = R.plurals.vnn_remaining_draws;

    public static int matchedNumbers = R.plurals.vnn_matched_numbers;
    public static int bet_detail_duration = R.plurals.vnn_bet_detail_duration;
    // The WeltaTor selection sheet's full board (WeltaTorSelectionDialog).
    public static int quantityLabel = R.plurals.vnn_selection_max_numbers;
}
