/*
 * Wires a search toolbar layout whose views are only located, not bound: setState stores the
 * FooterItem and executeBindings only resets the dirty bits. The flag cycle still makes
 * hasPendingBindings report a pending pass after construction or invalidateAll until the next
 * executeBindings runs.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.model.compare.FooterItem;

public class SearchToolbarBindingImpl extends SearchToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots for views found by ID: 1 is the search view, 2 the voice button and 3 the clear
     * button. Slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.searchView,  1);
        viewsWithIds.put(R.id.voiceButton, 2);
        viewsWithIds.put(R.id.clearButton, 3);
    }
    @NonNull
    private final ConstraintLayout layout;
    private long mDirtyFlags = -1L;

    public SearchToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SearchToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the clear, voice and search views in that order, so the slots
        // are passed as 3, 2, 1.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[3], (AppCompatImageButton) bindings[2], (SearchView) bindings[1]);
        layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setState((FooterItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setState(@Nullable FooterItem Layout) {
        this.state = Layout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the flags, so the pass only clears them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this binding uses to mark a pending pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
