package app.commonres;

/**
 * The shared texts' string ids, read at use time.
 */
public abstract class CommonStringIds {
    public static int submit_bet_error_prize_too_high = cz.garrimex.loterie.R.string.submit_bet_error_prize_too_high;
    /** A lost session's message, as the bet detail shows it before the login (ResourceIds.reload_message). */
    public static int completedMessage = cz.garrimex.loterie.R.string.reload_message;
}
