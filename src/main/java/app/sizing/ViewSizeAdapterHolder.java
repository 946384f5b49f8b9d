package app.sizing;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapter for a view's layout height, in pixels, as the generated bindings call it.
 */
public final class ViewSizeAdapterHolder {

    private ViewSizeAdapterHolder() {
    }

    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }
}
