/*
 * Holds a progress bar and a list for data binding, plus a board view model and an error
 * presentation adapter; subclasses decide how a new adapter is stored and applied.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressRecyclerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected app.holder.TicketBoardViewModel viewModel;
    protected app.state.ErrorPresentation adapter;

    protected BaseProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted; whether storing it also schedules a rebind is up to the implementation.
     */
    public abstract void setAdapter(@Nullable app.state.ErrorPresentation Adapter);
    @Nullable
    public app.state.ErrorPresentation getAdapter() {
        return adapter;
    }
}
