package app.binding3;

import android.view.View;

/**
 * Binding adapters for plain views that the generated bindings call: a flag shows or hides a view
 * (gone when false, or invisible where the name says so), enables it, or sets its background.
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

    public static void setActive(View view, boolean active) {
        setVisible(view, active);
    }

    public static void setVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setEnabledState(View view, boolean enabled) {
        setEnabled(view, enabled);
    }

    public static void setBackgroundRes(View view, int backgroundRes) {
        view.setBackgroundResource(backgroundRes);
    }

    public static void setBackground(View view, int backgroundRes) {
        setBackgroundRes(view, backgroundRes);
    }
}
