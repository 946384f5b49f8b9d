package app.ui.binding4;

import android.widget.TextView;

import app.ticket.items.SeparatorItem;

/**
 * An abstract binding for a layout with a single text view.
 */
public abstract class MessageBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView messageView;
    // variables
    protected SeparatorItem item;

    /**
     * localFieldCount goes to ViewDataBinding. MessageBindingImpl passes 0 because nothing is
     * observed.
     */
    protected MessageBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
    }

}
