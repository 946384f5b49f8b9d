package design;

import cz.garrimex.loterie.R;

/**
 * Colours of the design system read under these names.
 */
public abstract class DesignColors {
    public static int surface = R.color.tone_off;
}
