package app.ids;

public abstract class Colors {
    /**
     * A non-final static int, read at run time by callers.
     */
    public static int COLOR_A = 2131100727;

    public static int accent = cz.garrimex.loterie.R.color.accent;
    public static int inactive = cz.garrimex.loterie.R.color.inactive;
    // The Extra Renta bet amount rows' buttons (BetItemAdapter): background and text, low and high bet.
    public static int torlaLinMinButton = cz.garrimex.loterie.R.color.extra_renta_min_button;
    public static int torlaLinMinButtonText = cz.garrimex.loterie.R.color.extra_renta_min_button_text;
    public static int torlaLinMaxButton = cz.garrimex.loterie.R.color.extra_renta_max_button;
    public static int torlaLinMaxButtonText = cz.garrimex.loterie.R.color.extra_renta_max_button_text;
}
