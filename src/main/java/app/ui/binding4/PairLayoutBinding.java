/*
 * Wraps a layout of two LinearLayout columns inside a ConstraintLayout root and binds no data. It
 * has no variables or observed fields, so its dirty flag only tracks whether invalidateAll has run
 * since the last pass. The constructor maps the views, and executeBindings just clears the flag
 * that invalidateAll set.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ViewIds;

public class PairLayoutBinding extends LinearPairBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // Both columns are found by id, in slots 1 and 2; slot 0 is the root, located by its tag.
        viewIds.put(ViewIds.pairFirstColumn, 1);
        viewIds.put(ViewIds.pairSecondColumn, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public PairLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private PairLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only invalidateAll can mark this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this binding holds no
        // variable.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and it makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
