/*
 * Binds an item layout to a CyveDexViewModel and writes its text into the label through
 * TextViewBindings.setLinkText, passing true as the last argument where CardBinding passes false.
 * setItem sets bit 1 and invalidateAll sets bit 2. executeBindings clears both and rewrites the
 * label when either is set, passing null when no item is set. Nothing is observed, so
 * onFieldChange always returns false.
 */
package app.ui.binding;

import app.binding3.TextViewBindings;
import app.di.DimensConstants;
import app.di.ResourceIdsMain;
import app.cyvedex.CyveDexViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TicketItemBinding extends ItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The root layout is kept here only so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The icon has an id but no expression, so it fills slot 2 of the three-slot array. The
        // root is slot 0 and the label is slot 1.
        sparseIntArray.put(ResourceIdsMain.icon, 2);
    }

    public TicketItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Uses the same variable id as CardBinding. Any other id returns false.
        if (DimensConstants.DEFAULT_LENGTH != variableId) {
            return false;
        }
        setItem((CyveDexViewModel) variable);
        return true;
    }

    public void setItem(CyveDexViewModel cyveDexViewModel) {
        this.item = cyveDexViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(DimensConstants.DEFAULT_LENGTH);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CyveDexViewModel cyveDexViewModel = this.item;
        long itemChanged = dirtyFlags & 3;
        // Bit 1 or bit 2 triggers a rewrite. A null item gives null text, which is still passed to
        // setLinkText.
        if (itemChanged == 0 || cyveDexViewModel == null) {
            text = null;
        } else {
            text = cyveDexViewModel.getText();
        }
        if (itemChanged != 0) {
            TextViewBindings.setLinkText(this.label, text, true);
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
            // Bit 2 forces the label write on the first bind, even before an item is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private TicketItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // -1 is replaced with 2 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
