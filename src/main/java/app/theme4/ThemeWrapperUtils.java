/*
 * Builds the context a Material view should inflate with. It reads materialThemeOverlay from the
 * view's attributes and default style, wraps the context in that overlay, then layers the view's
 * own theme attribute on top. The two private readers each obtain a TypedArray, pull resource ids
 * from it and recycle it before returning.
 */
package app.theme4;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;


public abstract class ThemeWrapperUtils {
    /**
     * Index 0 is android:theme and index 1 is the Material library's theme attribute.
     * readThemeResourceId prefers index 0.
     */
    private static final int[] themeAttrs = { android.R.attr.theme, com.google.android.material.R.attr.theme };
    private static final int[] styleAttrs = { com.google.android.material.R.attr.materialThemeOverlay };

    private static int readThemeResourceId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // Values are read before recycle, because a recycled TypedArray must not be used again.
        obtainStyledAttributes.recycle();
        // 0 means neither attribute was set.
        return resourceId != 0 ? resourceId : resourceId2;
    }

    private static int readStyleResourceId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // defStyleAttr and defStyleRes let the overlay come from the default style when the
        // attribute set lacks it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    // Wraps the context with the style's theme unless it already carries that theme.
    public static Context wrapWithStyle(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int readStyleResourceId = readStyleResourceId(context, attributeSet, defStyleAttr, defStyleRes);
        // Only androidx.appcompat's ContextThemeWrapper is recognised. A context it already wraps
        // with the same overlay is returned as is, rather than wrapped twice.
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == readStyleResourceId;
        if (readStyleResourceId == 0 || alreadyWrapped) return context;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, readStyleResourceId);
        int readThemeResourceId = readThemeResourceId(context, attributeSet);
        if (readThemeResourceId != 0) {
            // With force set to true, the view's own theme overrides values the overlay set. With
            // a theme id of 0, the overlay stands alone.
            wrapper.getTheme().applyStyle(readThemeResourceId, true);
        }
        return wrapper;
    }
}
