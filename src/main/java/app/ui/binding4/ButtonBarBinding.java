/*
 * Abstract holder for a layout with a confirm button, a close image button and four text views,
 * plus the PrefsViewModel they display. A concrete subclass resolves the views, passes them to the
 * constructor, and writes the model field from its setModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.PrefsViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {


    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;


    /**
     * Arguments are stored exactly as passed. The parameter order (confirm, close, label, value,
     * detail, footer) differs from the field order, so callers must pass the views in this order.
     */
    protected ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, AppCompatImageButton closeButton, TextView labelView, TextView valueView, TextView detailView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.labelView = labelView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    @Nullable
    protected PrefsViewModel model;

}
