package app.dalvirio.di;

/**
 * Colours that toned backgrounds and the win-check screen read under these names.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int toneOn = cz.garrimex.loterie.R.color.tone_on;
    public static final int toneOff = cz.garrimex.loterie.R.color.tone_off;
    /** The win-check screen's toolbar and status bar: with winnings, and without. */
    public static final int winningBackground = cz.garrimex.loterie.R.color.wincheck_winning_background;
    public static final int defaultBackground = cz.garrimex.loterie.R.color.tone_off;
}
