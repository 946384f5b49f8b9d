package app.ui.binding4;

import android.widget.Button;

import app.items.ShareSyndicateItem;

/**
 * An abstract binding for a layout with a single button.
 */
public abstract class SingleButtonBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final Button actionButton;
    // variables
    protected ShareSyndicateItem state;

    /**
     * localFieldCount goes to ViewDataBinding. actionButton is assigned once and never reassigned.
     */
    protected SingleButtonBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

}
