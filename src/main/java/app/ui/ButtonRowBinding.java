/*
 * Binds a layout whose root view is itself a Button to an AddBoardItem variable. The constructor
 * maps one slot, passes slot 0 up as actionButton, clears its tag and calls invalidateAll, which
 * sets the full-rebind bit and schedules a rebind. executeBindings then only clears the dirty
 * flags, so this class does not change the button's look. setVariable is the generic entry that
 * routes the item id to setActionData.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.board.items.AddBoardItem;
import app.resources.OffsetConstants;

public class ButtonRowBinding extends ButtonLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores the item in the inherited field without raising a dirty bit or requesting a rebind.
     */
    public void setActionData(@androidx.annotation.Nullable AddBoardItem Item) {
        this.data = Item;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only OffsetConstants.item is accepted and any other id returns false; a value that is
        // not an AddBoardItem throws ClassCastException from the cast.
        if (OffsetConstants.item == variableId) {
            setActionData((AddBoardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object a, int b) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = null;
        }
    public ButtonRowBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ButtonRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[0]
            );
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
