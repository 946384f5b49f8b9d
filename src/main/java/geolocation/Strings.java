/*
 * Non-final static string resource ids, grouped by screen: the introduction, then the valid,
 * invalid, fail, waiting and unavailable results. Each group holds a title and body, plus a button
 * label where that screen has its own button.
 */
package geolocation;

/**
 * The location check's texts: its introduction and each result's title, body and button.
 */
public abstract class Strings {
    public static int introductionTitle = R.string.txt_location_check_intro_title;
    public static int introductionBody = R.string.txt_location_check_intro_body;
    public static int introductionButton = R.string.txt_location_check_intro_button;
    public static int validTitle = R.string.txt_location_check_valid_title;
    public static int validBody = R.string.txt_location_check_valid_body;
    public static int validButton = R.string.txt_location_check_valid_button;
    public static int invalidTitle = R.string.txt_location_check_invalid_title;
    public static int invalidBody = R.string.txt_location_check_invalid_body;
    public static int invalidButton = R.string.txt_location_check_invalid_button;
    /**
     * The fail and waiting results have no button text of their own here.
     */
    public static int failTitle = R.string.txt_location_check_fail_title;
    public static int failBody = R.string.txt_location_check_fail_body;
    public static int waitingTitle = R.string.txt_location_check_waiting_title;
    public static int waitingBody = R.string.txt_location_check_waiting_body;
    /**
     * The unavailable result has its own button label, like the introduction, valid and invalid
     * screens.
     */
    public static int unavailableTitle = R.string.txt_location_check_unavailable_title;
    public static int unavailableBody = R.string.txt_location_check_unavailable_body;
    public static int unavailableButton = R.string.txt_location_check_unavailable_button;
}
