/*
 * Holds the string resource ids for three bet types, each paired with its wide label.
 */
package app.di4;

/**
 * Labels of the bet type buttons, in a narrow and a wide form.
 */
public final class BetTypeTexts {
    /**
     * The private constructor leaves only the static constants in use.
     */
    private BetTypeTexts() {
    }

    /**
     * The ids come from the app's R class, so renaming a string resource breaks compilation here.
     */
    public static final int favouriteNumber = cz.garrimex.loterie.R.string.bet_type_favourite_number;
    public static final int favouriteNumberWide = cz.garrimex.loterie.R.string.bet_type_favourite_number_wide;
    public static final int systemBet = cz.garrimex.loterie.R.string.bet_type_system_bet;
    public static final int systemBetWide = cz.garrimex.loterie.R.string.bet_type_system_bet_wide;
    public static final int syndicateBet = cz.garrimex.loterie.R.string.bet_type_syndicate_bet;
    public static final int syndicateBetWide = cz.garrimex.loterie.R.string.bet_type_syndicate_bet_wide;
}
