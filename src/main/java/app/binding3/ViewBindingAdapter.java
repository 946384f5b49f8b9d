package app.binding3;

import android.view.View;

/**
 * Binding adapters for plain views that the generated bindings call: a flag shows or hides a view
 * (gone when false), or enables it.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void applyFlag(View view, boolean flag) {
        setVisible(view, flag);
    }

    public static void setButtonVisible(View view, boolean visible) {
        setVisible(view, visible);
    }
}
