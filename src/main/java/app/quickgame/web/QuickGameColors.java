package app.quickgame.web;

/**
 * Colours read under these names. Non-final static ints, read at run time.
 */
public abstract class QuickGameColors {
    public static int quickGameColor = R.color.quickGameColor;
}
