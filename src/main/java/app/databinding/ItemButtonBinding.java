/*
 * Binding for a layout whose root view is itself the Button, so mapBindings is asked for one slot
 * and slot 0 becomes the button. A MoreResultsItem can be set by variable id, but executeBindings
 * writes nothing to the button. The flags only track whether a requested rebind is still
 * outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.results.di.BR;
import results2.MoreResultsItem;

public class ItemButtonBinding extends ItemButtonBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public ItemButtonBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemButtonBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        // There is no separate container, so the root view and the button field both refer to the
        // bindings[0] entry.
        super(bindingComponent, root, 0, (Button) bindings[0]);

        dirtyFlags = -1L;

        button.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind.
     */
    public void setViewModel(@Nullable final MoreResultsItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // Any id other than BR.viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((MoreResultsItem) variable);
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
            // Sets the invalidate bit 2 and schedules a rebind. executeBindings will zero the
            // flags, after which hasPendingBindings returns false.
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
