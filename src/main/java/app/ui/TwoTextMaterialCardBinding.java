/*
 * Gives a material card with two texts a fixed MIDDLE appearance, applied when the invalidate-all
 * bit is set. The subscription draw patterns item is stored but never read, and setting it
 * schedules no pass, so the card styling does not depend on the item.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;

public class TwoTextMaterialCardBinding extends app.ui.BaseTwoTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both texts are found by view id, at slots 1 and 2; slot 0 is the card root.
        sViewsWithIds.put(app.resources.ViewIds.twoTextMaterialCardFirstText, 1);
        sViewsWithIds.put(app.resources.ViewIds.twoTextMaterialCardSecondText, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public TwoTextMaterialCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array to cover slots 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextMaterialCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass applies the fixed appearance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted, cast to the draw patterns item type; other ids
        // return false.
        if (OffsetConstants.item == variableId) {
            setViewModel((app.board.items.SubscriptionDrawPatternsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item without setting any flag or requesting a rebind.
     */
    public void setViewModel(@Nullable app.board.items.SubscriptionDrawPatternsItem ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so MIDDLE is applied; setViewModel sets
        // no bit, so it never causes this to run again.
        if ((dirtyFlags & 0x2L) != 0) {

            app.adapters.CardBindingsKt.setCardBackground(this.cardView, app.board.items.Appearance.MIDDLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
