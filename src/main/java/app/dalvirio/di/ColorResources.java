package app.dalvirio.di;

/**
 * Colours that toned backgrounds read under these names.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int toneOn = cz.garrimex.loterie.R.color.tone_on;
    public static final int toneOff = cz.garrimex.loterie.R.color.tone_off;
}
