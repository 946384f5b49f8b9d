/*
 * Holds the RecyclerView of a list layout and the BravoVelViewModel shared with its concrete
 * binding. The subclass supplies the already-found view once, through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.viewmodel.BravoVelViewModel;

/**
 * Data binding base for a layout with a single RecyclerView.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView; // recyclerView

    /**
     * View Model
     */
    protected BravoVelViewModel listViewModel;

    /**
     * The view must already be located, because the field is final.
     */
    protected RecyclerBindingBase(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
    }
}
