/*
 * String resource ids for the ec and ticket screens: play labels, a request-failure error, drawn
 * winning numbers, syndicate ticket results, single ticket detail and its statuses, all-coupons
 * and amount-played labels, and the user consent dialog. The numbers in the field names only
 * follow declaration order, so pick a field by the resource it points to.
 */
package app.ralverex;

public abstract class StringResources {
    public static int stringRes1 = R.string.ec_play_for_string;
    public static int stringRes2 = R.string.ec_play_to_win_string;
    public static int stringRes3 = R.string.ec_syndicate_play_string;
    public static int stringRes4 = R.string.error_request_failed;
    public static int stringRes5 = R.string.ticket_detail_drawn_winning_numbers;
    /**
     * stringRes6 to stringRes11 are the syndicate ticket results: failed, unknown, refunded,
     * service open, unchecked and win.
     */
    public static int stringRes6 = R.string.ticket_syndicate_result_failed;
    public static int stringRes7 = R.string.ticket_syndicate_result_unknown;
    public static int stringRes8 = R.string.ticket_syndicate_result_refunded;
    public static int stringRes9 = R.string.ticket_syndicate_result_service_open;
    public static int stringRes10 = R.string.ticket_syndicate_result_unchecked;
    public static int stringRes11 = R.string.ticket_syndicate_result_win;
    public static int stringRes12 = R.string.ticket_single_detail;
    /**
     * stringRes13 to stringRes18 are the single ticket statuses: cancelled, failed, on the way,
     * unchecked, valid and win.
     */
    public static int stringRes13 = R.string.ticket_single_detail_status_cancelled;
    public static int stringRes14 = R.string.ticket_single_detail_status_failed;
    public static int stringRes15 = R.string.ticket_single_detail_status_on_the_way;
    public static int stringRes16 = R.string.ticket_single_detail_status_unchecked;
    public static int stringRes17 = R.string.ticket_single_detail_status_valid;
    public static int stringRes18 = R.string.ticket_single_detail_status_win;
    public static int stringRes19 = R.string.general_all_coupons;
    public static int stringRes20 = R.string.ticket_syndicate_result_wash_off_scratch_result;
    public static int stringRes21 = R.string.ticket_amount_played;
    /**
     * The last four ids belong to the user consent dialog: accept-all button, info title, reject
     * button and settings button.
     */
    public static int stringRes22 = R.string.user_consent_all_button;
    public static int stringRes23 = R.string.user_consent_info_title;
    public static int stringRes24 = R.string.user_consent_reject_button;
    public static int stringRes25 = R.string.user_consent_settings_button;
}
