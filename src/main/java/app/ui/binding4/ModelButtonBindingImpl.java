/*
 * Binds a one-button layout that has no bound expressions: setModel only stores the FilterAllItem,
 * and executeBindings only clears the dirty bits. The flag cycle still runs, so hasPendingBindings
 * reports true from construction until the first pass and again after each invalidateAll.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import filter.FilterAllItem;

public class ModelButtonBindingImpl extends ModelButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ModelButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, holding the button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ModelButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[0]);
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((FilterAllItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable FilterAllItem ViewModel) {
        this.model = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads the flags, so the pass only clears them, which makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Bit 0x2 only marks a pending pass for hasPendingBindings; no bound view depends on
            // it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
