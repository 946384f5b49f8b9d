/*
 * Holds a button, an image button, a list and a text view for data binding, together with a view
 * model set by subclasses; ButtonsRecyclerScrollBinding sends clicks on the two buttons to that
 * model.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRecyclerButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    protected app.cyrilia.CyriLiaViewModel viewModel;

    /**
     * Views are stored exactly as passed, in the order button, image button, list, text; the
     * subclass chooses which mapped slot fills each one.
     */
    protected BaseRecyclerButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button firstButton
        , android.widget.ImageButton imageButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
