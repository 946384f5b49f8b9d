/*
 * Data-binding class for the deadline label layout. It finds the title by id inside a
 * ConstraintLayout root and stores a DeadlineToJoinItem, but writes nothing to the views.
 * setViewModel only keeps the item, and invalidateAll sets value 2 and requests a rebind.
 * executeBindings just clears the flags, so hasPendingBindings turns false after each pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.DeadlineToJoinItem;
import app.resources3.BR;
import app.resources3.R;

public class LabelBindingImpl extends LabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setViewModel((DeadlineToJoinItem) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is found by id and stored in slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.deadlineTitle, 1);
    }

    public LabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setViewModel(DeadlineToJoinItem deadlineToJoinItem) {
        // Stores the item without marking it dirty or requesting a rebind.
        this.viewModel = deadlineToJoinItem;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the item, so the pass only clears the pending bits.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // The value -1 marks everything pending until invalidateAll replaces it with the
        // full-refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
