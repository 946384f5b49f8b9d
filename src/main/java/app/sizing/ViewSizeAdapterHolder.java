package app.sizing;

import android.view.View;

/**
 * Binding adapter for a view's height, in pixels, as the generated bindings call it.
 */
public final class ViewSizeAdapterHolder {

    private ViewSizeAdapterHolder() {
    }

    public static void setHeight(View view, float height) {
        // The height is the badge's (FrameTextBinding: dimenRef7, the 8dp spacing unit, or dimenRef12): the label
        // keeps at least it and grows to its text, which a fixed 8dp cut to a sliver.
        view.setMinimumHeight((int) height);
    }
}
