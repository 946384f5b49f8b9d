/*
 * Static helpers that resolve colors and color state lists from theme attributes and mix colors.
 * Attributes are looked up through b_2. A resolved TypedValue becomes a color from its resource id
 * when that id is nonzero, and otherwise from its raw data. The OrDefault variants fall back to
 * the caller's value when the lookup returns null.
 */
package app.theme2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import q1.c_2;

import s6.b_2;

public abstract class ThemeColors {

    public static int withAlpha(int color, int alpha) {
        // The new alpha is the color's current alpha times alpha, divided by 255 in integer math.
        // For example, 128 and 128 give 64.
        return c_2.k(color, Color.alpha(color) * alpha / 255);
    }

    public static int getThemeColorOrDefault(Context context, @AttrRes int attrId, @ColorInt int defaultColor) {
        Integer color = resolveThemeColor(context, attrId);
        // A null result means the attribute lookup found nothing.
        if (color != null) {
            return color;
        }
        return defaultColor;
    }

    public static int getThemeColorByName(Context context, @AttrRes int attrId, @NonNull String attrName) {
        return getColorFromTypedValue(context, b_2.e(context, attrId, attrName));
    }

    public static int getViewThemeColor(View view, int attrId) {
        return getColorFromTypedValue(view.getContext(), b_2.f(view, attrId));
    }

    public static int getViewThemeColorOrDefault(@NonNull View view, int attrId, @ColorInt int defaultColor) {
        return getThemeColorOrDefault(view.getContext(), attrId, defaultColor);
    }

    public static Integer resolveThemeColor(Context context, int attrId) {
        TypedValue attrValue = b_2.a(context, attrId);
        if (attrValue != null) {
            return getColorFromTypedValue(context, attrValue);
        }
        return null;
    }

    public static ColorStateList getColorStateListOrDefault(
            @NonNull Context context,
            int attrId,
            ColorStateList defaultColorStateList
    ) {
        TypedValue attrValue = b_2.a(context, attrId);
        // The default is used both when the attribute is missing and when resolving it gives null.
        ColorStateList colorStateList = attrValue != null ? getColorStateListFromTypedValue(context, attrValue) : null;
        return colorStateList == null ? defaultColorStateList : colorStateList;
    }

    public static ColorStateList getColorStateList(Context context, int attrId) {
        TypedValue attrValue = b_2.a(context, attrId);
        if (attrValue == null) {
            return null;
        }
        // A resource reference takes precedence over inline data. An inline value of 0 returns
        // null here instead of a state list.
        if (attrValue.resourceId != 0) {
            return n1.a_2.e(context, attrValue.resourceId);
        }
        if (attrValue.data != 0) {
            return ColorStateList.valueOf(attrValue.data);
        }
        return null;
    }

    public static boolean isLightColor(@ColorInt int color) {
        // Transparent is never treated as light. Any other color must have a c_2.d result above
        // 0.5.
        return color != Color.TRANSPARENT && c_2.d(color) > 0.5;
    }

    public static int compositeColor(@ColorInt int color, @ColorInt int background) {
        return c_2.g(background, color);
    }

    public static int blendColors(@ColorInt int color, @ColorInt int targetColor, float targetAlpha) {
        // targetAlpha scales the target's own alpha and is rounded. For example, an opaque target
        // with 0.5 gets alpha 128 (127.5 rounded) before it is composited with color.
        return compositeColor(color, c_2.k(targetColor, Math.round(Color.alpha(targetColor) * targetAlpha)));
    }

    public static int blendViewColors(View view, int firstColor, int secondColor, float targetAlpha) {
        // Both ints are attribute ids, which are resolved from the view's theme before blending.
        return blendColors(getViewThemeColor(view, firstColor), getViewThemeColor(view, secondColor), targetAlpha);
    }

    private static int getColorFromTypedValue(Context context, TypedValue attrValue) {
        return attrValue.resourceId != 0 ? n1.a_2.d(context, attrValue.resourceId) : attrValue.data;
    }

    private static ColorStateList getColorStateListFromTypedValue(Context context, TypedValue attrValue) {
        // Unlike getColorStateList, an inline value of 0 is wrapped into a state list instead of
        // returning null.
        return attrValue.resourceId != 0
                ? n1.a_2.e(context, attrValue.resourceId)
                : ColorStateList.valueOf(attrValue.data);
    }
}
