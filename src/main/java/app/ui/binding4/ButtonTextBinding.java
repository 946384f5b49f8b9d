/*
 * Binds a HelpActionLabel to the text of one Button. setVariable routes BR.model to setLabelModel
 * and BR.item to setButtonModel. setLabelModel stores the label, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later reads labelRes and passes it to setText. The setters and the
 * binding pass share mDirtyFlags only under the instance lock.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import help.HelpActionLabel;
import app.help.ButtonItem;
import cylalix.BR;

public class ButtonTextBinding extends ButtonBaseBinding {

    /**
     * Both tables stay null because the layout has no included layouts and no id-only views; its
     * one view is found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ButtonTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 1 view and returns it as bindings[0], which the private
        // constructor casts to the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        // The view has been mapped, so its lookup tag is no longer needed.
        this.button.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass writes the text even if no label
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, not ORs, the initial all-ones value; bit 0x4 alone already matches
                // the 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id, so a caller can tell that this layout does not use that
        // variable.
        if (BR.model == variableId) {
            setLabelModel((HelpActionLabel) variable);
        }
        else if (BR.item == variableId) {
            setButtonModel((ButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelModel(@Nullable HelpActionLabel LabelModel) {
        this.mLabelModel = LabelModel;
        synchronized(this) {
            // Bit 0x1 is the labelModel flag; OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit is set and executeBindings reads no field of it.
     */
    public void setButtonModel(@Nullable ButtonItem ButtonModel) {
        this.mButtonModel = ButtonModel;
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
            // Snapshot and clear in one locked step; a setter that runs after this point sets its
            // bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpActionLabel labelModel = mLabelModel;
        int labelModelLabelRes = 0;

        // 0x5 is labelModel (0x1) or invalidate-all (0x4); e.g. flags 0x1 after setLabelModel give
        // 0x1 & 0x5 = 0x1, so the label is read.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null label, labelModelLabelRes stays 0 and 0 is what setText receives.
                if (labelModel != null) {
                    // read labelModel.labelRes
                    labelModelLabelRes = labelModel.getLabelRes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The int overload of setText treats the value as a string resource id.
            this.button.setText(labelModelLabelRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labelModel
        flag 1 (0x2L): buttonModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
