/*
 * Binds a layout whose root is a single FrameLayout and accepts one untyped data variable. The
 * frame is found through its binding tag in slot 0 and no LiveData is observed. executeBindings
 * only clears the dirty flags, so the data is stored but not applied to the view.
 */
package app.includes;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import res.BR;

public class SimpleFrameBinding extends BaseFrameBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2 until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SimpleFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
        // Any object, null included, is accepted for BR.data; any other id returns false to report
        // that nothing was set.
        if (BR.data == variableId) {
            setData(value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable Object Data) {
        this.data = Data;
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

    private SimpleFrameBinding(@NonNull DataBindingComponent component, @NonNull View root,
            @NonNull Object[] bindings) {
        super(component, root, 0,
                (FrameLayout) bindings[0]
        );
        // Clears the tag used to locate the frame during mapping.
        this.frame.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
