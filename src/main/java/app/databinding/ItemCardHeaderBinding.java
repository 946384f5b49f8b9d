/*
 * Binding for a card header whose root MaterialCardView contains a label and a badge image, both
 * found by id. Three slots are mapped: 0 is the card, 1 the label and 2 the badge. A
 * CollapsingHeaderItem is accepted through the item id and stored, but executeBindings pushes
 * nothing into the views. The flags exist only so that hasPendingBindings reflects an outstanding
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.CollapsingHeaderItem;
import app.results.di.BR;
import app.results.di.IdRes;

import com.google.android.material.card.MaterialCardView;

public class ItemCardHeaderBinding extends ItemCardHeaderBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array: idSlot19 fills slot 1 and
        // idSlot7 fills slot 2.
        sViewsWithIds.put(IdRes.idSlot19, 1);
        sViewsWithIds.put(IdRes.idSlot7, 2);
    }

    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags;

    public ItemCardHeaderBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCardHeaderBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        // Slot 2 is passed first because the base constructor takes the badge before the label.
        // Swapping them would make the AppCompatImageView and TextView casts throw.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[1]);

        dirtyFlags = -1L;

        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void setViewModel(@Nullable final CollapsingHeaderItem viewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        if (app.res2.BR.item == variableId) {
            setViewModel((CollapsingHeaderItem) variable);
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
            // Bit 2 marks a full invalidation and stays set until the scheduled executeBindings
            // zeroes it.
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
