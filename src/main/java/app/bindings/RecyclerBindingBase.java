/*
 * Abstract data-binding base for a list screen with a progress bar and a RecyclerView. It declares
 * a SubscriptionsViewModel variable and an ErrorPresentation variable for subclasses to bind. The
 * constructor forwards the binding object, root view and field count to ViewDataBinding.
 */
package app.bindings;

import app.subscriptions3.SubscriptionsViewModel;

import app.state.ErrorPresentation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Left null by this class; it is assigned by subclasses.
     */
    protected  SubscriptionsViewModel filterState;

    protected ErrorPresentation viewState;

    protected RecyclerBindingBase(Object obj, View view, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses must store the new state and schedule a rebind; getViewState returns whatever was
     * last stored.
     */
    public abstract void setViewState(ErrorPresentation viewState);

    public ErrorPresentation getViewState() {
        return viewState;
    }
}
