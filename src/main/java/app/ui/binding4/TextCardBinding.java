/*
 * Binds a layout whose ConstraintLayout root holds one label TextView. setVariable routes BR.item
 * to setTextModel, which stores the PlaceholderItem in mTextModel. executeBindings only takes and
 * clears the dirty flags and writes nothing to the label, so the label keeps whatever text it is
 * given elsewhere.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.syndicate5.PlaceholderItem;
import cylalix.BR;
import cylalix.R;

public class TextCardBinding extends TextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label has an id but no binding tag, so it is mapped by id to slot 1; the root sits
        // in slot 0.
        sViewsWithIds.put(R.id.label, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all because bit 0x1 belongs to textModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false.
        if (BR.item == variableId) {
            setTextModel((PlaceholderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item only, without setting a dirty bit or requesting a rebind.
     */
    public void setTextModel(@Nullable PlaceholderItem TextModel) {
        this.mTextModel = TextModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared, and no mask is tested afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
