/*
 * Binding for a row whose root ConstraintLayout contains an ImageView found by id. The constructor
 * maps two slots: slot 1 goes to the base's iconImage and slot 0 is kept as the root. A
 * FixedViewTypeItem can be set through BR.viewModel, but executeBindings changes no view. The
 * dirty flags only record that invalidateAll has requested a pass that has not run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draw3.FixedViewTypeItem;
import app.results.di.BR;
import app.results.di.IdRes;

public class ItemIconBinding extends ItemIconBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // idSlot8 is the id looked up to fill slot 1, the icon image.
        sViewsWithIds.put(IdRes.idSlot8, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemIconBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemIconBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);

        // Starts with all bits set; invalidateAll at the end of the constructor overwrites this
        // with 2.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void setViewModel(@Nullable final FixedViewTypeItem viewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        if (BR.viewModel == variableId) {
            setViewModel((FixedViewTypeItem) variable);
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
            // Nothing reads the model, so a pass consists only of clearing the flags under the
            // lock.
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
