/*
 * Wraps a layout whose only mapped view is a MaterialCardView root and which binds nothing from
 * its DividerItem2 model. setModel just stores the item, without setting a dirty bit or requesting
 * a rebind, and executeBindings only clears the flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.layout.DividerItem2;

import com.google.android.material.card.MaterialCardView;

public class MaterialCardBinding extends CardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray includes2 = null;

    @NonNull
    private final MaterialCardView cardView;

    public MaterialCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and bindings[0] is the card itself, cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, includes2));
    }
    private MaterialCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only invalidateAll puts a bit here (0x2); executeBindings resets it to zero, after which
     * hasPendingBindings reports false.
     */
    private long dirtyFlags = -1L;

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.res2.BR.item == variableId) {
            setModel((DividerItem2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DividerItem2 model) {
        // No flag or notification follows, so a new item causes no rebind and hasPendingBindings
        // stays as it was.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
