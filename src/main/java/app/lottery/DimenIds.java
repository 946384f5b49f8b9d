package app.lottery;

public abstract class DimenIds {

    /**
     * Mutable static; assigning it anywhere changes the id that every reader sees.
     */
    public static int dimenMargin = 2131166242;

}
