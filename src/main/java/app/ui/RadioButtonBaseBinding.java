/*
 * Abstract base holding a ContainerRadioButton as a public final field and a protected
 * SubscriptionOption that a subclass sets and binds; the constructor hands the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;
import app.items2.SubscriptionOption;

public abstract class RadioButtonBaseBinding extends ViewDataBinding {

    public final ContainerRadioButton radioButton;
    protected SubscriptionOption item;

    protected RadioButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ContainerRadioButton radioButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }

}
