/*
 * Abstract base for a list screen binding. It holds the button, progress bar and recycler view
 * passed in by a subclass, plus two protected variables, a GridInputsViewModel and an
 * ErrorPresentation, that the subclass reads when binding.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.state.ErrorPresentation;
import app.ticketui.GridInputsViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final Button button;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    protected GridInputsViewModel item;
    protected ErrorPresentation viewModel;

    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button button, ProgressBar progressBar, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the presentation and schedule a rebind; ListContentBinding does this
     * with dirty bit 0x4.
     */
    public abstract void setViewModel(@Nullable ErrorPresentation viewModel);

}
