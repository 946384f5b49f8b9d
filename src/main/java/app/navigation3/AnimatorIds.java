package app.navigation3;

public abstract class AnimatorIds {
    /**
     * Non-final, so each use reads the current value; animatorB is animatorA plus four.
     */
    public static int animatorA = 2131886093;
    public static int animatorB = 2131886097;
}
