/*
 * Computes twelve Compose colors once, when the class loads, and exposes only the primary one
 * through the shared INSTANCE; all colors are static, so instances hold no state.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();

    /**
     * ColorKt.Color returns Compose's Color, which Java sees as a long; the long overload reads
     * the low 32 bits as ARGB, so each number packs alpha, red, green and blue.
     */
    private static final long primaryColor = ColorKt.Color(4281808695L);
    /**
     * Goes through ColorKt.Color with an int, while every other color uses ColorKt.Color with a long.
     */
    private static final long secondaryColor = ColorKt.Color(859256631);
    private static final long surfaceColor = ColorKt.Color(2151102263L);
    private static final long backgroundColor = ColorKt.Color(3090626359L);
    private static final long errorColor = ColorKt.Color(4282587904L);
    private static final long successColor = ColorKt.Color(4287843584L);
    private static final long warningColor = ColorKt.Color(4294952248L);
    private static final long infoColor = ColorKt.Color(4294231592L);
    private static final long darkColor = ColorKt.Color(4278204435L);
    private static final long lightColor = ColorKt.Color(4289094401L);
    private static final long mutedColor = ColorKt.Color(3433736874L);
    private static final long accentColor = ColorKt.Color(2780019660L);

    private ColorPalette() { }

    public final long getPrimaryColor() { return primaryColor; }
}
