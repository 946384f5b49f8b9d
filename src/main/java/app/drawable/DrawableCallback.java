/*
 * Receives notice when a drawable changes, is shown or is hidden.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableChanged(Drawable drawable);

    void onDrawableShown(Drawable drawable);

    void onDrawableHidden(Drawable drawable);
}
