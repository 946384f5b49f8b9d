/*
 * Styles a heat label from a HeatLabelStyle model. setModel stores the model, sets flag 0x1 and
 * requests a rebind, and executeBindings later copies the model's text, start drawable and
 * background onto the label. The setter and the rebind pass share the flags under
 * synchronized(this), so a flag set on one thread is not lost to a pass on another. The numbers
 * list is only mapped so that code holding the binding can reach it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.input.HeatLabelStyle;

/**
 * item_statistics_heat_numbers: slot 0 the root, slot 1 the label (text, start icon and
 * background from the model), slot 2 the numbers list (id only).
 */
public class ItemStatisticsHeatNumbersBindingImpl extends HeatNumbersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no binding tag, so mapping finds it by id and places it in slot
        // 2; this is why the view count is 3.
        sViewsWithIds.put(cz.garrimex.loterie.R.id.recycler_view, 2);
    }

    public ItemStatisticsHeatNumbersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStatisticsHeatNumbersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The label and the root have their binding tags cleared after mapping; the list was found
        // by id and has no tag to clear.
        this.heatLabel.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate flag: the first pass applies the model even when unset.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 14 is the model; other ids return false.
        if (14 == variableId) {
            setModel((HeatLabelStyle) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable HeatLabelStyle Model) {
        // The model is stored before the flag is set, so the pass that the flag triggers reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 14 hear of the change before the deferred rebind runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setModel arriving mid-pass sets a
            // fresh flag and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeatLabelStyle model = mModel;
        // Mask 0x3 matches the model flag or the full-invalidate flag. Example: a new binding
        // holds 0x2 and the model is still null, so nothing is written and the label keeps what it
        // showed; a later setModel raises 0x1 and the label is then filled.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            TextViewBindingAdapter.setText(this.heatLabel, model.getText());
            TextViewBindingAdapter.setDrawableStart(this.heatLabel, model.getIcon());
            this.heatLabel.setBackground(model.getBackground());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
