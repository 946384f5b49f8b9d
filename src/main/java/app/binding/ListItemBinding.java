/*
 * Binds a list layout that finds its title and RecyclerView by view id and observes no LiveData.
 * It keeps a single full-rebind bit that invalidateAll sets and executeBindings clears. Setting
 * the view model stores it without marking anything, so binding changes no view in this layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hilt.fragments.MelveDorViewModel;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;

public class ListItemBinding extends BaseListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEWS;
    private final LinearLayout mboundView0;
    /**
     * Set to 0x2 by the constructor's invalidateAll, and zero after each executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts; SPARSE_VIEWS maps the two ids to binding slots 1 and 2 of three.
        INCLUDES = null;
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(ViewIds.listTitle, 1);
        SPARSE_VIEWS.put(ViewIds.listRecycler, 2);
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEWS));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The 0 passed up means no LiveData slots, which is why onFieldChange returns false for
        // every input.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the full-rebind bit is still set.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (LayoutOffsets.viewModel == variableId) {
            setViewModel((MelveDorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Only stores the view model; nothing in this layout is bound to it.
    public void setViewModel(MelveDorViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Applies nothing; clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
