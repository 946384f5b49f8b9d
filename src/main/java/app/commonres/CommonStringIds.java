package app.commonres;

/**
 * The shared texts' string ids, read at use time.
 */
public abstract class CommonStringIds {
    public static int submit_bet_error_prize_too_high = cz.garrimex.loterie.R.string.submit_bet_error_prize_too_high;
}
