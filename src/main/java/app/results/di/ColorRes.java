/*
 * Holds resource ids as non-final static ints: five fixed color values and two plurals ids copied
 * from the app's generated R class.
 */
package app.results.di;

public abstract class ColorRes {
    public static int colorSlot1 = 2131886114;
    public static int colorSlot2 = 2131886115;
    public static int colorSlot3 = 2131886116;
    public static int colorSlot4 = 2131886117;
    public static int colorSlot5 = 2131886118;

    /** The results table's plurals (ResultsAdapter reads them here). */
    public static int guessedNumbersCount = cz.garrimex.loterie.R.plurals.guessed_numbers_count;
    public static int collapsingHeaderCount = cz.garrimex.loterie.R.plurals.collapsing_header_count;
}
