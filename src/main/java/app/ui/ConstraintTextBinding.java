/*
 * Binds a constraint layout holding one text to a BetBadgeCriteria via TextItemBinding. The root
 * is found by tag and the text by id, and construction requests a full bind. setItem stores the
 * criteria in textItemModel. executeBindings sets no view properties; it only clears the dirty
 * word.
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
import bet.badge.BetBadgeCriteria;

public class ConstraintTextBinding extends TextItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Built in the static block, where the single entry maps the criteria text's id to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.criteriaText, 1);
    }
    // views
    private final ConstraintLayout root;

    public ConstraintTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 root layout, 1 text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
                // Only marks work as pending; the bind that follows has nothing to apply.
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
        // Accepts only BR.item; a value of another type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((BetBadgeCriteria) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(BetBadgeCriteria item) {
        this.textItemModel = item;
    }

    @Override
    protected void executeBindings() {
        // Clearing the word makes hasPendingBindings report false until the next invalidateAll.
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
