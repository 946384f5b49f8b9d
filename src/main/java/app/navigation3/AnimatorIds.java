package app.navigation3;

public abstract class AnimatorIds {
    /**
     * Non-final, so each use reads the current value; animatorB is animatorA plus four.
     */
    public static int animatorA = 2131886093;
    public static int animatorB = 2131886097;
    /** The golden wheel's coins still missing (TextFormatter.formatRemaining). */
    public static int remainingCount = cz.garrimex.loterie.R.plurals.bet_result_remaining_coins;
}
