/*
 * Abstract binding for a layout holding one Button, with a bindable ButtonItem and HelpActionLabel
 * for subclasses to turn into view state; setLabelModel is the one setter that a subclass must
 * supply.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import help.HelpActionLabel;
import app.help.ButtonItem;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @Bindable
    protected ButtonItem mButtonModel;
    @Bindable
    protected HelpActionLabel mLabelModel;

    @NonNull
    public final android.widget.Button button;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * In ButtonTextBinding this stores the label, marks it dirty and schedules a rebind that
     * rewrites the button text.
     */
    public abstract void setLabelModel(@Nullable HelpActionLabel labelModel);
}
