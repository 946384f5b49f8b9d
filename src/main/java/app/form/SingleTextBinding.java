/*
 * Binds a single TextView to a RatingItem and shows the item's integer value as text. setItem
 * stores the item, sets bit 1 and requests a rebind. executeBindings takes and clears the bits and
 * writes the value when bit 1 or bit 2 is set. No LiveData is observed, so onFieldChange always
 * returns false and the text changes only after setItem or invalidateAll.
 */
package app.form;

import rating.BindingIds;
import rating.RatingItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends SingleTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public SingleTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingIds.item is accepted. Other ids return false.
        if (BindingIds.item != variableId) {
            return false;
        }
        setItem((RatingItem) variable);
        return true;
    }

    public void setItem(RatingItem ratingItem) {
        this.binder = ratingItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String string;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RatingItem ratingItem = this.binder;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidateAll). A null item shows the string
        // "0".
        long itemChanged = 3 & dirtyFlags;
        if (itemChanged != 0) {
            string = Integer.toString(ratingItem != null ? ratingItem.getValue() : 0);
        } else {
            string = null;
        }
        if (itemChanged != 0) {
            TextViewBindingAdapter.setText(this.textView, string);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the text write even when no item was set, so a fresh binding shows "0".
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields because nothing is observed. The single bindings slot is the root,
        // which is the TextView itself.
        super(bindingComponent, view, 0, (TextView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
