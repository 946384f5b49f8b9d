/*
 * Maps a dialog layout's views into DialogBaseBinding and accepts a TorlaLinBetItem, but binds no
 * expressions. setItem only stores the item, and executeBindings only clears the dirty flags. The
 * root ConstraintLayout is kept privately and tagged so the binding can be found from it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rental.ui.TorlaLinBetItem;
import app.di4.IdResources;

public class DialogBinding extends DialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id in slots 1 to 4; slot 0 is the root, reached through its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.dialogLayout, 1);
        sViewsWithIds.put(IdResources.dialogTitle, 2);
        sViewsWithIds.put(IdResources.dialogSubtitle, 3);
        sViewsWithIds.put(IdResources.dialogButton, 4);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public DialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. Slot 1 is the inner dialogLayout, separate from the root
        // layout kept privately in slot 0.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 1 (0x2) exists; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the only accepted variable; setItem stores it without marking a flag or
        // requesting a rebind.
        if (8 == variableId) {
            setItem((TorlaLinBetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TorlaLinBetItem item) {
        this.mItem = item;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass just resets the flags, which makes hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
