/*
 * Callback for observing a drawable being added, changed or removed.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableChanged(Drawable drawable);

    void onDrawableAdded(Drawable drawable);

    void onDrawableRemoved(Drawable drawable);
}
