/*
 * Shows a SyndicateCountItem's count as a plural quantity string in one TextView inside a
 * ConstraintLayout. setModel stores the item, marks bit 0x1 and requests a rebind; invalidateAll
 * marks 0x2. When either bit is set, executeBindings reads the count, formats it with the
 * syndicateCount plural resource and writes it through TextViewBindings.setLinkText.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import app.model.compare.SyndicateCountItem;
import app.resources3.BindingVariables;
import app.resources3.StyleIds;

public class QuantityTextBinding extends QuantityTextBindingBase  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds = null;


    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. Starting at -1 makes
     * the binding report pending work until the first pass.
     */
    private long dirtyFlags = -1;


    private final ConstraintLayout rootLayout;


    public QuantityTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        if (BindingVariables.model == variableId) {
            setModel((SyndicateCountItem) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * notifyPropertyChanged tells observers of this binding that the model variable changed.
     * requestRebind schedules executeBindings instead of running it immediately.
     */
    public void setModel(@Nullable SyndicateCountItem item) {
        this.model = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModel arriving during this pass keeps its bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SyndicateCountItem item = this.model;
        int count = 0;
        java.lang.String stringValue = null;



        // Mask 0x3 covers both bits. Flags of 0x1 after setModel, 0x2 after invalidateAll, or 0x3
        // after both each produce fresh text.
        if ((dirtyFlags & 0x3L) != 0) {




            // A null item leaves count at 0, so the quantity string for 0 is shown.
            if (item != null) {
                // read item.count
                count = item.getCount();
            }


            this.textView.getResources().getQuantityString(StyleIds.syndicateCount, count, count);
            // The count serves both as the plural selector and as the format argument; for
            // example, count 3 picks the resource's form for 3 and fills 3 into it.
            stringValue = this.textView.getResources().getQuantityString(StyleIds.syndicateCount, count, count);
        }// batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindings.setLinkText(this.textView, stringValue, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    /**
     * Slot 0 is the root layout and slot 1 the text view. Both tags are cleared before
     * invalidateAll requests the first pass.
     */
    private QuantityTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
