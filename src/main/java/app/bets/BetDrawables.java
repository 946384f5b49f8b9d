package app.bets;

/**
 * Images of the bet result page's quick bets (BetsNextBestOffer).
 */
public abstract class BetDrawables {
    /** A quick bet once placed. */
    public static int placedBet = cz.garrimex.loterie.R.drawable.bet_result_placed_bet;
}
