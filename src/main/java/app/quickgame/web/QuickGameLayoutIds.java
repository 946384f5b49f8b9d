package app.quickgame.web;

/**
 * Layouts read under these names (the rychlekacky data-binding mapper). Non-final static ints, read at run time.
 */
public abstract class QuickGameLayoutIds {
    public static int fragmentRychleKacky = R.layout.fragment_rychle_kacky;
}
