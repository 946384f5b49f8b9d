/*
 * Each field is a non-final static int copied from a string resource id of the app's R class when
 * the class is initialised, so callers reach these texts through the names here rather than
 * through R. Because the fields are not final, they are not compile-time constants: callers read
 * them at run time and do not inline the values, and assigning to a field changes what every later
 * reader gets.
 */
package app.dalvirio.di;

/**
 * String resources of the draw results texts (game names and titles, R6 labels, win notes).
 */
public abstract class DalviRioStrings {
    /**
     * The two add-on special prize texts.
     */
    public static int addonSpecialPrizeA = cz.garrimex.loterie.R.string.addonSpecialPrizeA;
    public static int addonSpecialPrizeB = cz.garrimex.loterie.R.string.addonSpecialPrizeB;
    /**
     * Format and summary texts for the drawn numbers, followed by the note texts for non-financial
     * and special financial prizes.
     */
    public static int minNumberFormat = cz.garrimex.loterie.R.string.minNumberFormat;
    public static int numbersSummaryLabel = cz.garrimex.loterie.R.string.numbersSummaryLabel;
    public static int nonFinancialNote = cz.garrimex.loterie.R.string.nonFinancialNote;
    public static int specialFinancialPrice = cz.garrimex.loterie.R.string.specialFinancialPrice;
    public static int noteText = cz.garrimex.loterie.R.string.noteText;
    /**
     * The R6 labels. The combined evenOddLabel and smallHighLabel come first, then the single
     * choices they pair (even/odd, small/high) and the sameLabel and otherLabel choices.
     */
    public static int mainLabel = cz.garrimex.loterie.R.string.mainLabel;
    public static int evenOddLabel = cz.garrimex.loterie.R.string.evenOddLabel;
    public static int smallHighLabel = cz.garrimex.loterie.R.string.smallHighLabel;
    public static int evenLabel = cz.garrimex.loterie.R.string.evenLabel;
    public static int oddLabel = cz.garrimex.loterie.R.string.oddLabel;
    public static int smallLabel = cz.garrimex.loterie.R.string.smallLabel;
    public static int highLabel = cz.garrimex.loterie.R.string.highLabel;
    public static int sameLabel = cz.garrimex.loterie.R.string.sameLabel;
    public static int otherLabel = cz.garrimex.loterie.R.string.otherLabel;
    /**
     * Titles, first the three Šance variants and then the general game title and the Extra 6
     * title.
     */
    public static int sanceTitle = cz.garrimex.loterie.R.string.sanceTitle;
    public static int sanceMilionTitle = cz.garrimex.loterie.R.string.sanceMilionTitle;
    public static int euroSanceTitle = cz.garrimex.loterie.R.string.euroSanceTitle;
    public static int gameTitle = cz.garrimex.loterie.R.string.gameTitle;
    public static int extra6Title = cz.garrimex.loterie.R.string.extra6Title;
    /**
     * One display name per game, from here to the end of the class. A new game's name needs its
     * own field here and a matching string resource.
     */
    public static int stastnych10Name = cz.garrimex.loterie.R.string.stastnych10Name;
    public static int euromilionyName = cz.garrimex.loterie.R.string.euromilionyName;
    public static int eurojackpotName = cz.garrimex.loterie.R.string.eurojackpotName;
    public static int kenoName = cz.garrimex.loterie.R.string.kenoName;
    public static int sportkaName = cz.garrimex.loterie.R.string.sportkaName;
    public static int lannoriaName = cz.garrimex.loterie.R.string.lannoriaName;
    public static int kasickaName = cz.garrimex.loterie.R.string.kasickaName;
    public static int stastneDatumName = cz.garrimex.loterie.R.string.stastneDatumName;
    public static int torlaLinName = cz.garrimex.loterie.R.string.torlaLinName;
    public static int miniRentaName = cz.garrimex.loterie.R.string.miniRentaName;
    public static int rychla6Name = cz.garrimex.loterie.R.string.rychla6Name;
    public static int weltaTorName = cz.garrimex.loterie.R.string.weltaTorName;
    public static int braraRexName = cz.garrimex.loterie.R.string.braraRexName;
    public static int rychleKackyName = cz.garrimex.loterie.R.string.rychleKackyName;
}
