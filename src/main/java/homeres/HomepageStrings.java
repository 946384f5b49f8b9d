package homeres;

/**
 * Texts of the homepage's quick-bet panel. Non-final statics, read at run time.
 */
public abstract class HomepageStrings {
    /** The panel's text once the quick bet is placed. */
    public static int melveDorPlaced = R.string.quick_bet_placed_title;
}
