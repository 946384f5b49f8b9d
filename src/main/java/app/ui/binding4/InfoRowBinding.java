/*
 * Declares the views of an info row (icon, label text, value text and divider) and the bindable
 * SpacerItem the row shows; flag handling and view updates belong to the subclass.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.items.SpacerItem;

public abstract class InfoRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;
    /**
     * Set through the subclass's setInfo, which stores it without scheduling a rebind.
     */
    @Bindable
    protected SpacerItem info;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon,
        TextView labelText, TextView valueText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
    }
}
