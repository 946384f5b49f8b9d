/*
 * Binds a layout holding a RecyclerView to a BravoVelViewModel. Setting the view model only stores
 * it in the base-class field, and no view is updated from it. executeBindings just clears the
 * dirty flags that the constructor and invalidateAll set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.push.DayOffsets;
import app.push.ViewIds;
import app.preferences.viewmodel.BravoVelViewModel;

/**
 * Data binding for a layout with a single RecyclerView.
 */
public class RecyclerBinding extends RecyclerBindingBase {

    /* Include */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /* SparseArray */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the RecyclerView is found by id, at index 1. The root at index 0 comes from its
        // layout tag, which the constructor clears.
        viewIdMap.put(ViewIds.recyclerView, 1);
    }

    private final ConstraintLayout rootLayout;


    /**
     * Starts with every bit set, so a rebind counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int runtimeType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false, which tells the caller that this layout does not
        // declare it.
        if (DayOffsets.thirdOffset == variableId) {
            setListViewModel((BravoVelViewModel) value);
            return true;
        }
        return false;
    }

    public void setListViewModel(BravoVelViewModel listViewModel) {
        // Unlike invalidateAll, this sets no dirty bit and requests no rebind.
        this.listViewModel = listViewModel;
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // SuperBinding view
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);

        // Root Layout
        this.rootLayout = (ConstraintLayout) bindings[0];

        // Set Tag
        this.rootLayout.setTag(null);

        // Registers this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(view);

        invalidateAll();
    }
}
