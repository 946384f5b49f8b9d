/*
 * Binds a layout consisting of one RecyclerView to a FilterListItem. The constructor maps that
 * view into RecyclerBinding2's list field and requests a pass. setModel writes the item into the
 * adapter field without marking a change, and executeBindings only clears the flags, so no view
 * property is set from the item.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.compare.FilterListItem;
import app.resources3.BindingVariables;

public class RecyclerBinding3 extends RecyclerBinding2  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds = null;


    /**
     * Starting at -1 leaves every bit set until the first pass; invalidateAll sets only 0x2.
     */
    private long dirtyFlags = -1;


    public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        if (BindingVariables.model == variableId) {
            setModel((FilterListItem) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Stores into the superclass's adapter field; no dirty bit is set and no rebind is requested.
     */
    public void setModel(@Nullable FilterListItem item) {
        this.adapter = item;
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
     * The RecyclerView in slot 0 goes to the superclass. Its tag is cleared after super returns,
     * then invalidateAll requests the first pass.
     */
    private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.list.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
