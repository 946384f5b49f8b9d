/*
 * Base binding for the list screen. It holds the button, progress bar and recycler view a
 * generated subclass passes in, plus the item and view model the subclass's setters store and its
 * executeBindings reads. getItem returns the last stored item, and setItem is abstract so the
 * subclass can mark its dirty state.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.branches2.BranchDetailViewModel;
import app.state.ErrorPresentation;

public abstract class ViewBindingBase extends ViewDataBinding {

    // fields and public methods
    public final Button button;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    protected ErrorPresentation item;
    protected BranchDetailViewModel viewModel;

    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observed slots.
     */
    protected ViewBindingBase(Object object, View view, int localFieldCount, Button button, ProgressBar progressBar, RecyclerView recyclerView) {
        super(object, view, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public ErrorPresentation getItem() {
        return item;
    }

    public abstract void setItem(ErrorPresentation errorPresentation);

}
