package homeres;

/**
 * Art of the homepage's quick-bet panel. Non-final statics, read at run time.
 */
public abstract class HomepageDrawables {
    /** The mark shown once the quick bet is placed. */
    public static int melveDorPlaced = R.drawable.ic_melve_dor_placed;
}
