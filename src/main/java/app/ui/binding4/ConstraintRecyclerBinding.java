/*
 * Binds a ConstraintLayout that contains a RecyclerView to a HowCylalixWorksViewModel. mapBindings
 * fills two slots: the root layout at 0 and the id-mapped RecyclerView at 1, which goes up to
 * RecyclerBinding4. setViewModel only stores the viewModel variable, with no dirty bit and no
 * rebind. executeBindings just clears the flags, so this class does not fill the list.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.syndicate.help.HowCylalixWorksViewModel;
import app.resources3.BindingVariables;

public class ConstraintRecyclerBinding extends RecyclerBinding4 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All ones until construction, then 0x2 from invalidateAll, then 0 after each binding pass.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    public void setViewModel(@androidx.annotation.Nullable HowCylalixWorksViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BindingVariables.viewModel, unlike the item-based bindings in this package.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((HowCylalixWorksViewModel) variable);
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
        // Assigned in this later static block, which still runs before any constructor reads the
        // map because static initializers run when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.garrimex.loterie.R.id.recyclerView, 1);
        }
    public ConstraintRecyclerBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConstraintRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, kept private; only the RecyclerView is exposed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
