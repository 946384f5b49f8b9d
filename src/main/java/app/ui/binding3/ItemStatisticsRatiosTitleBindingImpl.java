/*
 * Pads the ratios title row from a PaddingStyle model. The root is kept in rootLayout because the
 * base class exposes no view. setModel stores the model, sets flag 0x1 and requests a rebind.
 * executeBindings then applies the model's pixel value to the start and end padding, keeping the
 * top and bottom.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.input.PaddingStyle;

/**
 * item_statistics_ratios_title: the root alone (slot 0), padded at both sides by the model.
 */
public class ItemStatisticsRatiosTitleBindingImpl extends RatiosTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The field is final and set once in the constructor from slot 0; the pass needs it to pad the
     * root.
     */
    @NonNull
    private final View rootLayout;

    public ItemStatisticsRatiosTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemStatisticsRatiosTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, found by its binding tag, so rootLayout and root are the same
        // view.
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate flag: the first pass applies the model even when unset.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 14 is the model; other ids return false.
        if (14 == variableId) {
            // A non-PaddingStyle value for id 14 fails this cast with ClassCastException.
            setModel((PaddingStyle) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PaddingStyle Model) {
        this.mModel = Model;
        synchronized(this) {
            // The flag is set after the model is stored, so the triggered pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a model set mid-pass from
            // being dropped.
            mDirtyFlags = 0;
        }
        PaddingStyle model = mModel;
        // Mask 0x3 is the model flag or the full-invalidate flag; a null model leaves the padding
        // as it was.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            int padding = model.getPaddingPx();
            // Relative padding puts the value at start and end, which swap sides in right-to-left
            // layouts. Example: a paddingPx of 24 on a root with top 8 and bottom 8 becomes start
            // 24, top 8, end 24, bottom 8.
            this.rootLayout.setPaddingRelative(padding, this.rootLayout.getPaddingTop(), padding,
                this.rootLayout.getPaddingBottom());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
