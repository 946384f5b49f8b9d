/*
 * Shows either a button or a progress bar inside a FrameLayout, driven by a NextPageItem's
 * progress flag. setProgressModel stores the item, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks 0x2 for a full rebind. executeBindings snapshots and clears both bits, reads
 * the flag and passes opposite values to the two views.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding3.ViewBindingAdapter;
import ticket.items.NextPageItem;
import app.resources3.BindingVariables;

public class ProgressButtonBinding extends ButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // With no includes and no viewIds, all three views come from tags: slot 0 is the
        // FrameLayout, slot 1 the button and slot 2 the progress bar.
        includes = null;
        viewIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // variables
    private long dirtyFlags = -1L;
    public ProgressButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ProgressButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is handed to the superclass, while the frame and the progress bar stay
        // private here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.button.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it is covered by the 0x3 mask in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so model changes reach the views only
        // through setProgressModel or invalidateAll.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // MODEL is the only id handled. A value that is not a NextPageItem fails the cast, and
        // other ids return false.
        if (BindingVariables.MODEL == variableId) {
            setProgressModel((NextPageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressModel(@Nullable NextPageItem ProgressModel) {
        this.viewModel = ProgressModel;
        synchronized(this) {
            // Setting the same item again still marks 0x1 and rebinds. A change inside the item is
            // not picked up until the setter or invalidateAll runs again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.MODEL);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that races with the pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NextPageItem viewModel = this.viewModel;
        // viewModelProgress
        boolean viewModelProgress = false;
        // !viewModelProgress
        boolean viewModelProgressNot = false;

        // Example: progress true sends false to the button and true to the bar. A null item leaves
        // progress false, so the button gets true and the bar gets false.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((viewModel) != (null)) {
                // read viewModel.Progress
                viewModelProgress = viewModel.getProgress();
            }

            // read !viewModelProgress
            viewModelProgressNot = !viewModelProgress;
        }
        // The two calls always receive opposite values, since one is the negation of the other.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setVisible(this.button, viewModelProgressNot);
            ViewBindingAdapter.setVisible(this.progressBar, viewModelProgress);
        }
    }
}
