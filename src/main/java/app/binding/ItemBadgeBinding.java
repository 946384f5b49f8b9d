/*
 * Binds a layout whose root ConstraintLayout holds two images and a text view, mapping them by
 * view id into four binding slots and handing them to TicketInfoBinding. It observes no fields and
 * writes no values. Its dirty flag only records that a pass is still due: the constructor's
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBadgeBinding extends TicketInfoBinding {

    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slot 0 is the root view; these ids place the other three views in slots 1 to 3, matching
        // the casts in the private constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(app.navigation3.ViewIds.firstImage, 1);
        viewsWithIds.put(app.navigation3.ViewIds.secondImage, 2);
        viewsWithIds.put(app.navigation3.ViewIds.labelText, 3);
    }
    public ItemBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ItemBadgeBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // A count of 0 gives no observed-field slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any id as set without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
