/*
 * Exposes the single container radio button of a subscription date option row, plus its
 * SubscriptionDateOption model, which the subclass stores and uses to colour the button.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.items2.SubscriptionDateOption;
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;

public abstract class RadioButtonBinding extends ViewDataBinding {

    @NonNull
    public final ContainerRadioButton radioButton;

    @Bindable
    protected SubscriptionDateOption mModel;

    protected RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ContainerRadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
