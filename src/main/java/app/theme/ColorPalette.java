package app.theme;

import r0.C0_2;

/**
 * Every color is computed once at class load, and only primaryColor has a getter.
 */
public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();

    private static final long primaryColor = C0_2.c(4281808695L);
    /**
     * Goes through C0_2.b with an int, while every other color uses C0_2.c with a long.
     */
    private static final long secondaryColor = C0_2.b(859256631);
    private static final long surfaceColor = C0_2.c(2151102263L);
    private static final long backgroundColor = C0_2.c(3090626359L);
    private static final long errorColor = C0_2.c(4282587904L);
    private static final long successColor = C0_2.c(4287843584L);
    private static final long warningColor = C0_2.c(4294952248L);
    private static final long infoColor = C0_2.c(4294231592L);
    private static final long darkColor = C0_2.c(4278204435L);
    private static final long lightColor = C0_2.c(4289094401L);
    private static final long mutedColor = C0_2.c(3433736874L);
    private static final long accentColor = C0_2.c(2780019660L);

    private ColorPalette() { }

    public final long getPrimaryColor() { return primaryColor; }
}
