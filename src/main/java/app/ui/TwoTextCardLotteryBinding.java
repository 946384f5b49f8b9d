/*
 * Styles a material card from a draws item's appearance, passing it to setCardBackground whenever
 * the item changes or the binding is invalidated. Setting the item flags bit 0x1 and requests a
 * rebind; the two texts are located but not bound. A null item yields a null appearance, which is
 * still passed on.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;

public class TwoTextCardLotteryBinding extends app.ui.BaseTwoTextsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both texts are found by view id, at slots 1 and 2; slot 0 is the card root.
        sViewsWithIds.put(app.resources.ViewIds.twoTextCardLotteryFirstText, 1);
        sViewsWithIds.put(app.resources.ViewIds.twoTextCardLotterySecondText, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public TwoTextCardLotteryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array to cover slots 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextCardLotteryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 so the first pass styles the card even without
        // an item.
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
        // Only the item variable id is accepted, cast to the draws item type; other ids return
        // false.
        if (OffsetConstants.item == variableId) {
            setViewModel((app.board.items.DrawsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind so the next pass reapplies the appearance.
     */
    public void setViewModel(@Nullable app.board.items.DrawsItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.item);
        super.requestRebind();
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
        // viewModel
        app.board.items.DrawsItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.appearance
        app.board.items.Appearance viewModelAppearance = null;

        // The mask 0x3 covers an item change and invalidate all; with flags 0 the card keeps its
        // styling.
        if ((dirtyFlags & 0x3L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Read only for a non-null item; otherwise the appearance stays null.
                viewModelAppearance = viewModel.getAppearance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item whose appearance is MIDDLE passes MIDDLE; a null item passes null,
            // and setCardBackground decides what that means.
            app.adapters.CardBindingsKt.setCardBackground(this.cardView, viewModelAppearance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
