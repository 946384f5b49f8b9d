package app.ui.binding4;

import android.widget.Button;

import app.items.ShareSyndicateItem;

/**
 * An abstract binding for a layout with a single button.
 */
public abstract class ButtonBarBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final Button actionButton;
    // variables
    protected ShareSyndicateItem state;

    /**
     * localFieldCount goes straight to ViewDataBinding. ButtonBarBindingImpl passes 0.
     */
    protected ButtonBarBinding2(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

}
