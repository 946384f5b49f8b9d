/*
 * Holds the two buttons and the list of a layout as final fields, plus a selection presenter that
 * subclasses set and bind to those buttons.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonsRecyclerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected ticket.selection.SelectionViewModel presenter;

    /**
     * The superclass is built first with the root and local field count; each view is then stored
     * as passed, with no type or null check beyond the caller's cast.
     */
    protected BaseButtonsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }

}
