/*
 * Binds a layout made of a single ConstraintLayout to a ProgressItem. The constructor maps one
 * view, clears its tag, sets the root tag and requests a pass. setModel only stores the item, and
 * executeBindings just clears the dirty flags, so nothing in the view reflects the model.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.compare.ProgressItem;
import app.resources3.BindingVariables;

public class ContainerLayoutBinding extends ContainerBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds = null;


    /**
     * Starts with every bit set, so a pending pass is reported before the first executeBindings;
     * invalidateAll then sets just 0x2.
     */
    private long dirtyFlags = -1;


    private final ConstraintLayout rootLayout;


    public ContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    /**
     * Casts the variable to ProgressItem, so a value of another type under the model id throws
     * ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object  variable) {
        if (BindingVariables.model == variableId) {
            setModel((ProgressItem) variable);
        } else {
            return false;
        }
        return true;
    }


    public void setModel(@Nullable ProgressItem item) {
        this.model = item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    /**
     * The mapped array has one slot, index 0, holding the root layout. invalidateAll runs only
     * after that field is assigned.
     */
    private ContainerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
