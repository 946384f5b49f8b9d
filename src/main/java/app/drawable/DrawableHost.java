/*
 * Drawable callback that also exposes a view.
 */
package app.drawable;

import android.view.View;

public interface DrawableHost extends DrawableCallback {
    View getView();
}
