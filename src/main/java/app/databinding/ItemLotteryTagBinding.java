/*
 * Binding for a layout that is a single root ConstraintLayout, so mapBindings is asked for one
 * slot. A DividerItemKind model is accepted through BR.viewModel and stored, but no view depends
 * on it. invalidateAll sets bit 2 and schedules a pass, executeBindings clears the flags, and
 * hasPendingBindings reports whether that pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draw3.DividerItemKind;
import app.results.di.BR;

public class ItemLotteryTagBinding extends ItemLotteryTagBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemLotteryTagBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemLotteryTagBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0);

        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding to it.
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void setViewModel(@Nullable final DividerItemKind viewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings ignores the
        // model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // Returns false for every other id, so generic callers know the variable did not apply.
        if (BR.viewModel == variableId) {
            setViewModel((DividerItemKind) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }
}
