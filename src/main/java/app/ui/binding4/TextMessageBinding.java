package app.ui.binding4;

import android.widget.TextView;

import app.ticket.items.BoardsDescriptionItem;

/**
 * An abstract binding for a layout with a single text view.
 */
public abstract class TextMessageBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView messageView;
    // variables
    protected BoardsDescriptionItem item;

    /**
     * localFieldCount is passed straight to ViewDataBinding. TextMessageBindingImpl passes 0.
     */
    protected TextMessageBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
    }

}
