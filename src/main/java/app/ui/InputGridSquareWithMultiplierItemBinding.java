/*
 * Holds a multiplier cell, with its root, its background image and the included value layout's own
 * binding, plus the SelectionGridItem set on it. Pending work is marked in mDirtyFlags, and every
 * step is also passed to the included binding: invalidateAll invalidates it, hasPendingBindings
 * asks it, and executeBindings runs it after clearing this mask. A change that is waiting only in
 * the include therefore still counts as pending here.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.stake.SelectionGridItem;
import app.resources.BR;
import app.resources.RawIds;
import app.ui.LotteryInfoBinding;

/**
 * Binding of item_input_grid_square_with_multiplier. A sum of the square grid with its payout multiplier: the cell, its background and the value include
 * (layout_grid_with_multiplier), which GameItemAdapter fills.
 */
public class InputGridSquareWithMultiplierItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The value include sits in the root (slot 0) and takes the last slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // mapBindings reads this table to inflate the include's binding into bindings[2], which
        // the constructor casts to LotteryInfoBinding, so the index here and that cast must agree.
        sIncludes.setIncludes(0, new String[] {"layout_grid_with_multiplier"}, new int[] {2},
            new int[] {RawIds.layout_grid_with_multiplier});
    }

    @NonNull
    public final ImageView imageSelectionGridBackground;
    @NonNull
    public final LotteryInfoBinding valueBinding;
    /** The cell itself, the root of the layout. */
    @NonNull
    public final View constraintSelectionGrid;
    @NonNull
    private final View mboundView0;
    @Nullable
    protected SelectionGridItem mItem;

    public InputGridSquareWithMultiplierItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InputGridSquareWithMultiplierItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.imageSelectionGridBackground = (ImageView) bindings[1];
        this.imageSelectionGridBackground.setTag(null);
        this.valueBinding = (LotteryInfoBinding) bindings[2];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.valueBinding);
        // constraintSelectionGrid is the same View as mboundView0, not a separate child, and its
        // tag was already cleared above.
        this.constraintSelectionGrid = this.mboundView0;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with a pending change makes this cell pending even when mDirtyFlags is zero.
        if (this.valueBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated before this binding requests its rebind, so the next
        // executeBindings rebinds both.
        this.valueBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SelectionGridItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SelectionGridItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public SelectionGridItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, and then executeBindingsOn runs the include's pending
            // bindings, even though this layout binds nothing itself.
            mDirtyFlags = 0;
        }
        // Nothing in the layout reads the item: the adapter's holder fills the views.
        ViewDataBinding.executeBindingsOn(valueBinding);
    }

    // 0x1 item, 0x2 full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;
}
