/*
 * Binds a CountErrorItem to the button-and-progress layout by switching which of the two views is
 * visible. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. The
 * framework then calls executeBindings, which snapshots and clears the bits. If either bit was
 * set, it shows the progress bar while the item is loading and shows the button otherwise. The
 * title view is looked up but never written.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ViewBindingAdapter;
import app.model.compare.CountErrorItem;
import app.resources3.BR;
import app.resources3.R;

public class ButtonProgressBindingImpl extends ButtonProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view id to its slot in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Value 1 marks a new item and value 2 a full invalidation; executeBindings acts when either
     * is set (mask 3).
     */
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the item variable id, so the caller can tell this binding accepted
        // the value.
        if (BR.item == variableId) {
            setViewModel((CountErrorItem) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is found by id and stored in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.countErrorTitle, 3);
    }

    public ButtonProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are filled: root layout, button, progress bar and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void setViewModel(CountErrorItem countErrorItem) {
        this.viewModel = countErrorItem;
        // The update is locked because executeBindings reads and clears dirtyFlags under the same
        // lock.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        CountErrorItem currentItem;
        boolean loading;
        boolean notLoading;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock keeps any bit set during this pass for the next pass instead
            // of losing it.
            this.dirtyFlags = 0L;
        }

        CountErrorItem item = this.viewModel;
        boolean progressVisible = false;
        boolean buttonVisible = false;
        if ((flags & 3) != 0) {
            if (item != null) {
                currentItem = item;
            } else {
                currentItem = null;
            }
            // A null item counts as not loading. For example, null leaves the button visible and
            // hides the progress bar, and loading true gives the reverse.
            if (currentItem != null) {
                loading = currentItem.isLoading();
            } else {
                loading = false;
            }
            notLoading = !loading;
            progressVisible = loading;
            buttonVisible = notLoading;
        } else {
            notLoading = false;
        }
        if ((flags & 3) != 0) {
            ViewBindingAdapter.setVisible(this.actionButton, buttonVisible);
            ViewBindingAdapter.setVisible(this.progressBar, progressVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits; that bit alone makes executeBindings refresh
            // everything under mask 3.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    private ButtonProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3]);
        // Starting at -1 marks every bit pending until invalidateAll narrows it to the
        // full-refresh bit.
        this.dirtyFlags = -1L;
        // Clears the binding tags on the bound views and registers this binding as the root's tag.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply the visibility state even before any item is set.
        invalidateAll();
    }
}
