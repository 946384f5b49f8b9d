package app.dalvirio.di;

import cz.garrimex.loterie.R;

/**
 * The toned background of the win-check loss header.
 */
public abstract class WinColors {
    public static int highlight = R.color.tone_on;
}
