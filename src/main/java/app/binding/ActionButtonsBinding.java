/*
 * Base binding for a layout with two buttons, an image button and two image views, plus the
 * SkinPickerViewModel that ClockOptionsBinding reads when one of those views is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.selbelor.stastnedatum.SkinPickerViewModel;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected SkinPickerViewModel viewModel;
    // views
    public final Button secondaryButton;
    public final Button primaryButton;
    public final AppCompatImageButton iconButton;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    /**
     * The views arrive already resolved by the concrete subclass and are stored exactly as passed.
     */
    protected ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , Button primaryButton
        , AppCompatImageButton iconButton
        , Button secondaryButton
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
    ) {
            super(bindingComponent, root, localFieldCount);

        this.primaryButton=primaryButton;
        this.iconButton=iconButton;
        this.secondaryButton=secondaryButton;
        this.leftIcon=leftIcon;
        this.rightIcon=rightIcon;
    }
}
