/*
 * Binding whose single view, the root MaterialTextView, is passed to TextViewBinding. It accepts a
 * DrawDetailsTitle through setVariable with the data id, but nothing reads it during binding.
 * executeBindings only clears the dirty flags, so the label's text is whatever the layout or other
 * code sets.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.items2.DrawDetailsTitle;
import app.resources.OffsetConstants;

public class TextLabelBinding extends TextViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views by id. The mapped array has one entry, the
        // root label at slot 0.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TextLabelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[0]
            );
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLabelData(@Nullable DrawDetailsTitle LabelData) {
        // Stores the title only; no bit is set and no rebind is requested.
        this.mLabelData = LabelData;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (OffsetConstants.dataId == variableId) {
            setLabelData((DrawDetailsTitle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole bind, which lets hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
