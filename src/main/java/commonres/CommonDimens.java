package commonres;

/** Dimensions shared by screens: the margin of a screen's content from its edges. */
public final class CommonDimens {
    public static final int screenMargin = cz.garrimex.loterie.R.dimen.scanner_screen_margin;

    private CommonDimens() {
    }
}
