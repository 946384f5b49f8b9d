/*
 * Binds a layout whose only view is a Chip to a HeaderItem. Construction maps that single view,
 * clears its tag and requests a first pass. setModel stores the item without marking anything
 * dirty, and executeBindings only clears the flags, so no view is updated from the model.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.model.compare.HeaderItem;
import app.resources3.BindingVariables;

public class ChipBinding2 extends ChipBindingBase  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    /**
     * Null because the layout has no views looked up by id; the chip comes from slot 0 of the
     * mapped array.
     */
    private static final SparseIntArray viewsWithIds = null;


    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings; invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1;


    private final Chip chip;


    public ChipBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    /**
     * Returns false for any variable id other than model, so the caller can tell the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object  variable) {
        if (BindingVariables.model == variableId) {
            setModel((HeaderItem) variable);
        } else {
            return false;
        }
        return true;
    }


    public void setModel(@Nullable HeaderItem item) {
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
     * The single mapped slot holds the chip. Its tag is cleared and the root tag set before
     * invalidateAll requests the pass.
     */
    private ChipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.chip = (Chip) bindings[0];
        this.chip.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
