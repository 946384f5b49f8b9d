/*
 * Static helpers for colours and drawables. Every method except withAlpha forwards straight to
 * ContextCompat.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public abstract class ColorUtils {

    public static int withAlpha(int color, int alpha) {
        // Keeps the low 24 RGB bits of color and puts alpha in the top byte. For example,
        // withAlpha(0xFF336699, 0x80) gives 0x80336699. Any alpha bits above the low eight shift
        // past bit 31 and are lost.
        return (alpha << 24) | (0xffffff & color);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
