/*
 * Abstract base holding a start and an end text view plus a DrawDateItem state that subclasses
 * bind; the constructor only stores the views after handing the root to ViewDataBinding.
 */
package app.ui.binding4;

import android.widget.TextView;

import app.comparison.DrawDateItem;

/**
 * An abstract binding for a layout with two text views.
 */
public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView startView;
    public final TextView endView;
    // variables
    protected DrawDateItem state;

    protected TwoTextBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView startView
        , android.widget.TextView endView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startView = startView;
        this.endView = endView;
    }

}
