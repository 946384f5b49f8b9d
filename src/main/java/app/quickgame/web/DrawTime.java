package app.quickgame.web;

/**
 * Strings read under these names (RychleKackyError: the game page's error title, message and retry button).
 * Non-final static ints, read at run time.
 */
public abstract class DrawTime {
    public static int errorTitle = R.string.rychle_kacky_error_title;
    public static int errorMessage = R.string.rychle_kacky_error_message;
    public static int errorButton = R.string.rychle_kacky_error_button;
}
