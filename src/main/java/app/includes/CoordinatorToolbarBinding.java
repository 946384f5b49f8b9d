/*
 * Binds a layout whose root is a CoordinatorLayout holding a toolbar and a frame, and finds those
 * two children by view id rather than by binding tag. The constructor maps three slots, hands the
 * toolbar and frame to ToolbarFrameBinding, tags the root and calls invalidateAll. No LiveData is
 * observed and executeBindings only clears the dirty flags, so the view model set here is stored
 * but not applied to any view.
 */
package app.includes;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModel;

import res.BR;
import app.res2.ViewIds;

public class CoordinatorToolbarBinding extends ToolbarFrameBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices for mapBindings: the root takes slot 0, the toolbar id slot 1 and the frame
        // id slot 2, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.frame, 2);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * -1 means every bit is pending; invalidateAll in the constructor replaces it with 0x2, which
     * stays until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CoordinatorToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
        switch (_localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The value set under BR.viewModel is cast to ViewModel, so a value of any other type
            // throws ClassCastException.
            setViewModel((ViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable ViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CoordinatorToolbarBinding(@NonNull DataBindingComponent component, @NonNull View root,
            @NonNull Object[] bindings) {
        super(component, root, 0,
                (FrameLayout) bindings[2],
                (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
