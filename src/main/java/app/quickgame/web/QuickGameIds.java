package app.quickgame.web;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class QuickGameIds {
    public static int quickGameId = R.id.quickGameId;
}
