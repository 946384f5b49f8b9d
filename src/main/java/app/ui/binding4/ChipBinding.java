/*
 * Binds a FilterFormatter's text to one Chip. setVariable routes BR.model to setChipLabelModel and
 * BR.item to setChipModel. setChipLabelModel stores the formatter and sets dirty bit 0x1, and
 * executeBindings reads getText and hands it to TextViewBindings.setLinkText. The setters and the
 * binding pass touch mDirtyFlags only under the instance lock, and a pass handles each change
 * once.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import app.model.compare.MarketplaceDataFilterItem;
import cylalix.ui.filter.FilterFormatter;
import cylalix.BR;

public class ChipBinding extends ChipBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so both tables are null and the chip is found
        // by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChipBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view; bindings[0] is the root chip itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        // The chip has already been located, so its lookup tag is cleared.
        this.chip.setTag(null);
        setRootTag(root);
        // Queues a first pass that writes the chip text, null if no formatter has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all and matches the 0x5 mask, so the first pass always
                // runs the text binding.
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
        // BR.model maps to the formatter and BR.item to the filter item; any other id yields
        // false.
        if (BR.model == variableId) {
            setChipLabelModel((FilterFormatter) variable);
        }
        else if (BR.item == variableId) {
            setChipModel((MarketplaceDataFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChipLabelModel(@Nullable FilterFormatter ChipLabelModel) {
        this.mChipLabelModel = ChipLabelModel;
        synchronized(this) {
            // 0x1 is the chipLabelModel bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Stores the filter item only: no dirty bit is set and executeBindings reads nothing from it.
     */
    public void setChipModel(@Nullable MarketplaceDataFilterItem ChipModel) {
        this.mChipModel = ChipModel;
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
            // Copy then clear under the lock so a setter called during the pass sets its bit again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterFormatter chipLabelModel = mChipLabelModel;
        java.lang.String chipLabelModelText = null;

        // 0x5 = chipLabelModel (0x1) | invalidate-all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // A null formatter leaves chipLabelModelText null, and null is passed on to
                // setLinkText.
                if (chipLabelModel != null) {
                    // read chipLabelModel.text
                    chipLabelModelText = chipLabelModel.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The false argument is passed through to the app's setLinkText unchanged.
            TextViewBindings.setLinkText(this.chip, chipLabelModelText, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chipLabelModel
        flag 1 (0x2L): chipModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
