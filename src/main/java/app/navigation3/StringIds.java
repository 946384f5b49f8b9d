/*
 * Collects string ids as public, non-final static ints: fixed literals first, then fields read
 * from R.string classes when this class initializes, mostly the app's cz.garrimex.loterie.R and
 * once app.di4.R. One field copies another's value. No field is a constant expression, so none can
 * be a switch case label.
 */
package app.navigation3;

public abstract class StringIds {
    /**
     * Fixed literals in value order: LowerA to LowerZ are lowest, then UpperA to UpperZ, then
     * LowerA0 and LowerB0 are highest; UpperA to UpperK are eleven consecutive values.
     */
    public static int stringIdUpperA = 2132018353;
    public static int stringIdUpperB = 2132018354;
    public static int stringIdUpperC = 2132018355;
    public static int stringIdUpperD = 2132018356;
    public static int stringIdUpperE = 2132018357;
    public static int stringIdUpperF = 2132018358;
    public static int stringIdUpperG = 2132018359;
    public static int stringIdUpperH = 2132018360;
    public static int stringIdUpperI = 2132018361;
    public static int stringIdUpperJ = 2132018362;
    public static int stringIdUpperK = 2132018363;
    public static int stringIdUpperL = 2132018367;
    public static int stringIdUpperM = 2132018368;
    public static int stringIdUpperN = 2132018447;
    public static int stringIdUpperO = 2132018448;
    public static int stringIdUpperP = 2132018449;
    public static int stringIdUpperQ = 2132018450;
    public static int stringIdUpperR = 2132018459;
    public static int stringIdUpperS = 2132018460;
    public static int stringIdUpperT = 2132018466;
    public static int stringIdUpperU = 2132018467;
    public static int stringIdUpperV = 2132018605;
    public static int stringIdUpperW = 2132018634;
    public static int stringIdUpperX = 2132019031;
    public static int stringIdUpperY = 2132019032;
    public static int stringIdUpperZ = 2132019033;
    public static int stringIdLowerA = 2132017189;
    /**
     * The 0 suffix continues the lettering after LowerZ and UpperZ are used: LowerA0 is one above
     * UpperZ, and LowerB0 is one above that.
     */
    public static int stringIdLowerA0 = 2132019034;
    public static int stringIdLowerB = 2132017220;
    public static int stringIdLowerB0 = 2132019035;
    public static int stringIdLowerC = 2132018194;
    public static int stringIdLowerD = 2132018200;
    public static int stringIdLowerE = 2132018225;
    public static int stringIdLowerF = 2132018227;
    public static int stringIdLowerG = 2132018240;
    public static int stringIdLowerH = 2132018242;
    public static int stringIdLowerI = 2132018244;
    public static int stringIdLowerJ = 2132018245;
    public static int stringIdLowerK = 2132018247;
    public static int stringIdLowerL = 2132018251;
    public static int stringIdLowerM = 2132018252;
    public static int stringIdLowerN = 2132018253;
    public static int stringIdLowerO = 2132018254;
    public static int stringIdLowerP = 2132018255;
    public static int stringIdLowerQ = 2132018256;
    public static int stringIdLowerR = 2132018257;
    public static int stringIdLowerS = 2132018258;
    public static int stringIdLowerT = 2132018263;
    public static int stringIdLowerU = 2132018265;
    public static int stringIdLowerV = 2132018269;
    public static int stringIdLowerW = 2132018347;
    public static int stringIdLowerX = 2132018350;
    public static int stringIdLowerY = 2132018351;
    public static int stringIdLowerZ = 2132018352;
    /**
     * openMessage is the only field read from app.di4.R rather than the app's R class, so its
     * value comes from that class.
     */
    public static int openMessage = app.di4.R.string.openMessage;
    /**
     * Field and resource names sometimes differ: for example, miniRentaDayPrice reads
     * mini_renta_day_price and tagWithAmount reads bet_result_tag_amount, so search by the
     * resource name when tracing a text.
     */
    public static int submit_bet_error_pool_limit = cz.garrimex.loterie.R.string.submit_bet_error_pool_limit;
    /** The winning-tickets notification dialog (WinNotifDialog): its title and its two buttons. */
    public static int winNotifTitle = cz.garrimex.loterie.R.string.win_notif_title;
    public static int winNotifPrimaryButton = cz.garrimex.loterie.R.string.win_notif_primary;
    public static int winNotifSecondaryButton = cz.garrimex.loterie.R.string.win_notif_secondary;
    /**
     * The fields from evtaVioConnectionError through subscriptionWithoutEndDate share their names
     * with the resources they read.
     */
    public static int evtaVioConnectionError = cz.garrimex.loterie.R.string.evtaVioConnectionError;
    public static int evtaVioSnackbarMessage = cz.garrimex.loterie.R.string.evtaVioSnackbarMessage;
    public static int galleVanTitle = cz.garrimex.loterie.R.string.galleVanTitle;
    /**
     * The two no-bets texts, current and history, are separate resources with their own ids.
     */
    public static int string_current_no_bets = cz.garrimex.loterie.R.string.string_current_no_bets;
    public static int string_history_no_bets2 = cz.garrimex.loterie.R.string.string_history_no_bets2;
    public static int string_simple_bet_name = cz.garrimex.loterie.R.string.string_simple_bet_name;
    /**
     * activeBetsPlaceholderText pairs by name with DrawableIds.activeBetsPlaceholder, but the two
     * read different resource types, string and drawable.
     */
    public static int activeBetsPlaceholderText = cz.garrimex.loterie.R.string.activeBetsPlaceholderText;
    public static int amountWithLabel = cz.garrimex.loterie.R.string.amountWithLabel;
    public static int priceLabel = cz.garrimex.loterie.R.string.priceLabel;
    /**
     * confirmingLabel is also copied into confirmButtonLabel at the end of this class.
     */
    public static int confirmingLabel = cz.garrimex.loterie.R.string.confirmingLabel;
    public static int prizeSummary = cz.garrimex.loterie.R.string.prizeSummary;
    public static int subscriptionWithEndDate = cz.garrimex.loterie.R.string.subscriptionWithEndDate;
    public static int subscriptionWithoutEndDate = cz.garrimex.loterie.R.string.subscriptionWithoutEndDate;
    /**
     * The Mini Renta day and week prices are separate resources, read as miniRentaDayPrice and
     * miniRentaWeekPrice.
     */
    public static int miniRentaDayPrice = cz.garrimex.loterie.R.string.mini_renta_day_price;
    public static int miniRentaWeekPrice = cz.garrimex.loterie.R.string.mini_renta_week_price;
    /** The bet detail's messages (MyBrileRoFragment). */
    public static int cancel_success_message = cz.garrimex.loterie.R.string.cancel_success_message;
    public static int name_updated_message = cz.garrimex.loterie.R.string.name_updated_message;
    public static int update_error_message = cz.garrimex.loterie.R.string.update_error_message;
    public static int no_refresh_message = cz.garrimex.loterie.R.string.no_refresh_message;
    /**
     * The bet result page: its amount line (AmountLabelFormatter) and its quick bets' texts (BetsNextBestOffer).
     */
    public static int tagWithAmount = cz.garrimex.loterie.R.string.bet_result_tag_amount;
    public static int placedBet = cz.garrimex.loterie.R.string.bet_result_placed_bet;
    public static int betsHeader = cz.garrimex.loterie.R.string.bet_result_bets_header;
    public static int actionButton = cz.garrimex.loterie.R.string.bet_result_action;
    // The favourite bet's detail (MyFavouriteBrileRoFragment): deleted, not deleted, saved.
    public static int favouriteDeleted = cz.garrimex.loterie.R.string.favourite_deleted_message;
    public static int favouriteError = cz.garrimex.loterie.R.string.favourite_delete_error_message;
    public static int favouriteUpdated = cz.garrimex.loterie.R.string.favourite_updated_message;
    // The multi-wager screen (MelnoroFragment, binding.ButtonStyler): not logged in, the place-bet button's confirm step.
    public static int talsavo_error_message = cz.garrimex.loterie.R.string.talsavo_error_message;
    /**
     * Copies confirmingLabel once at class initialization, so both names start with the same id.
     * This line must stay below confirmingLabel, since a forward reference in a static initializer
     * does not compile, and a later reassignment of confirmingLabel does not reach this field.
     */
    public static int confirmButtonLabel = confirmingLabel;
}
