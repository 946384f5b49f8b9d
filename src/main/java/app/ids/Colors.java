package app.ids;

public abstract class Colors {
    /**
     * A non-final static int, read at run time by callers.
     */
    public static int COLOR_A = 2131100727;

    public static int accent = cz.garrimex.loterie.R.color.accent;
    public static int inactive = cz.garrimex.loterie.R.color.inactive;
}
