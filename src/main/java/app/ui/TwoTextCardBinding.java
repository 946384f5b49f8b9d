/*
 * Binds a draw id item to a material card with two texts, writing a range built from the item's
 * first draw id and duration into the value text through setRangeText. Setting the item flags bit
 * 0x1, and executeBindings reads both numbers whenever that bit or the invalidate-all bit 0x2 is
 * set. With a null item it passes 0 and 0.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;

public class TwoTextCardBinding extends app.ui.DetailTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label is found by view id at slot 2; slot 1 is the tagged text whose tag the
        // constructor clears, and slot 0 the card.
        sViewsWithIds.put(app.resources.ViewIds.twoTextCardLabel, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public TwoTextCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array to cover slots 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Clears the mapping tag on the bound text once it is captured.
        this.valueText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 so the first pass sets the range text even
        // before an item arrives.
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
        // Only the item variable id is accepted, cast to the draw id item type; other ids return
        // false.
        if (OffsetConstants.item == variableId) {
            setViewModel((app.board.items.DrawIdItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into the inherited detailModel field, sets bit 0x1 and requests a rebind so the range
     * text is rewritten.
     */
    public void setViewModel(@Nullable app.board.items.DrawIdItem ViewModel) {
        this.detailModel = ViewModel;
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
        app.board.items.DrawIdItem viewModel = detailModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.firstDrawId
        long viewModelFirstDrawId = 0L;
        // viewModel.duration
        int viewModelDuration = 0;

        // The mask 0x3 covers an item change and invalidate all; with flags 0 the text is left as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Both values are read only for a non-null item; otherwise they keep their 0
                // defaults.
                viewModelFirstDrawId = viewModel.getFirstDrawId();
                viewModelDuration = viewModel.getDuration();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item with first draw id 500 and duration 3 passes 500L and 3; a null
            // item passes 0L and 0. How the range is shown is decided by setRangeText.
            app.adapters.TextViewBindingsKt.setRangeText(this.valueText, viewModelFirstDrawId, viewModelDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
