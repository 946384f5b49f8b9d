/*
 * Abstract base shaped like RadioButtonBaseBinding: a public final ContainerRadioButton and a
 * protected SubscriptionOption, with the component, root and observed-field count passed to
 * ViewDataBinding.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;
import app.items2.SubscriptionOption;

public abstract class RadioRowBaseBinding extends ViewDataBinding {

    public final ContainerRadioButton radioButton;
    protected SubscriptionOption item;

    protected RadioRowBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ContainerRadioButton radioButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }

}
