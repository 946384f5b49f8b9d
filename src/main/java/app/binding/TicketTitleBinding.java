/*
 * Binds an error item layout with a title and two buttons under a ConstraintLayout, but sets no
 * view value and attaches no listener. setViewModel only stores the ErrorItem, and executeBindings
 * just clears the dirty flags. The constructor still resolves every view, so code holding the
 * binding can reach the title and buttons through the public fields of TwoButtonTextBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import list.item.ErrorItem;

public class TicketTitleBinding extends TwoButtonTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // All three children are found by view id: the title in slot 1, the second button in 2 and
        // the first button in 3. Only the root uses a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.errorItemTitle, 1);
        sViewsWithIds.put(ViewIds.errorItemSecondButton, 2);
        sViewsWithIds.put(ViewIds.errorItemFirstButton, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TicketTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TicketTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Other ids return false; a value that is not an ErrorItem throws ClassCastException.
        if (LayoutOffsets.item == variableId) {
            setViewModel((ErrorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty flag and requests no rebind, so setting an item has no visible effect.
     */
    public void setViewModel(@Nullable ErrorItem ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags set by invalidateAll is the whole rebind, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
