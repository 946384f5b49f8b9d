/*
 * Wraps a constraint layout holding one text in SingleTextBinding. The root is found by tag and
 * the text by id, and construction requests a full bind whose executeBindings only clears the
 * dirty word. setVariable accepts a DrawTime under BR.item, but setItem has an empty body, so the
 * value leaves no state behind and no view changes.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import bet.badge.DrawTime;

public class TextLayoutBinding extends SingleTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Built in the static block, with the holder text's id mapped to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.holderText, 1);
    }
    // views
    private final ConstraintLayout layoutRoot;

    public TextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 root layout, 1 text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private TextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // Marks work as pending only until the next executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.item. The cast still runs and throws ClassCastException for a
        // value that is not a DrawTime, while null passes through.
        if (BR.item == variableId) {
            // For BR.item, the passed value is checked as a badge row and is not kept.
            setItem((DrawTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes any DrawTime, null included, and returns without effect.
     */
    public void setItem(DrawTime item) {
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is the whole bind; hasPendingBindings then returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
