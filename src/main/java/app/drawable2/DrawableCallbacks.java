/*
 * Static entry points that pair a drawable callback with a drawable for attach, update and detach
 * steps.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbacks {
    public static void attachDrawable(DrawableCallback drawableCallback, Drawable drawable) {

    }

    public static void updateDrawable(DrawableCallback drawableCallback, Drawable drawable) {

    }

    public static void detachDrawable(DrawableCallback drawableCallback, Drawable drawable) {

    }

}
