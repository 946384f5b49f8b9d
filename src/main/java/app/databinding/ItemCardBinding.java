/*
 * Binding for a card layout: the root MaterialCardView is in bindings slot 0, and the label
 * TextView, found by id, is in slot 1. A LannoriaHeaderItem is accepted through the item variable
 * id and stored, but executeBindings updates no view. Rebinding therefore only clears the dirty
 * flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.LannoriaHeaderItem;
import app.results.di.BR;
import app.results.di.IdRes;

import com.google.android.material.card.MaterialCardView;

public class ItemCardBinding extends ItemCardBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // IdRes.idSlot20 is the id looked up to fill slot 1, the label passed to the base
        // constructor.
        sViewsWithIds.put(IdRes.idSlot20, 1);
    }

    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags;

    public ItemCardBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        dirtyFlags = -1L;

        cardView = (MaterialCardView) bindings[0];
        // Clears the card's binding tag; setRootTag then links this binding to the root view.
        cardView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void setViewModel(@Nullable final LannoriaHeaderItem viewModel) {
        // No dirty bit is set and no rebind is requested, because no binding step depends on the
        // model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // Only the item id from app.res2.BR is accepted; every other id returns false.
        if (app.res2.BR.item == variableId) {
            setViewModel((LannoriaHeaderItem) variable);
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
            // Reports pending work while bit 2 from invalidateAll has not yet been cleared by
            // executeBindings.
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }
}
