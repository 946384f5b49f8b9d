/*
 * Locates the views of a layout holding a check box, five texts, three dividers, a flow, a barrier
 * and a list, and exposes them through CubeGridBindingBase. It accepts a CalleFenInfoItem and a
 * JalveDorViewModel as binding variables. Both setters only store the value: they set no dirty bit
 * and request no rebind. executeBindings clears the flags and writes nothing to any view, so after
 * construction the binding's work is the view lookup and holding the two models.
 */
package app.databinding.layout;

import app.lottery.SelectionBounds;
import app.lottery.ViewIds;
import app.callefen.CalleFenInfoItem;
import app.callefen.model.JalveDorViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CubeGridBinding extends CubeGridBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;


    static {
        sIncludes = null;
        // Maps twelve view ids to slots 1 to 12, and slot 0 is the root. The constructor casts
        // each slot to a fixed widget type, so an id pointing at a different widget fails there
        // with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.calleFenCheckBox, 1);
        sViewsWithIds.put(ViewIds.calleFenThirdText, 2);
        sViewsWithIds.put(ViewIds.calleFenThirdDivider, 3);
        sViewsWithIds.put(ViewIds.calleFenFourthText, 4);
        sViewsWithIds.put(ViewIds.calleFenSecondText, 5);
        sViewsWithIds.put(ViewIds.calleFenSecondDivider, 6);
        sViewsWithIds.put(ViewIds.calleFenFirstText, 7);
        sViewsWithIds.put(ViewIds.calleFenFirstDivider, 8);
        sViewsWithIds.put(ViewIds.calleFenFifthText, 9);
        sViewsWithIds.put(ViewIds.flow, 10);
        sViewsWithIds.put(ViewIds.calleFenBarrier, 11);
        sViewsWithIds.put(ViewIds.calleFenList, 12);
    }

    public CubeGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two variable ids are accepted, each cast to its own model type. A mismatched value
        // throws ClassCastException, and unknown ids return false.
        if (SelectionBounds.secondStart == variableId) {
            this.setFirstModel((CalleFenInfoItem) variable);
            return true;
        } else if (SelectionBounds.maxEnd == variableId) {
            this.setSecondModel((JalveDorViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setFirstModel(@Nullable CalleFenInfoItem firstModel) {
        // Stores the reference only; no view changes until something else triggers a pass, and a
        // pass writes no views either.
        this.firstModel = firstModel;
    }

    public void setSecondModel(@Nullable JalveDorViewModel secondModel) {
        this.secondModel = secondModel;
    }


    private CubeGridBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[11], (CheckBox) bindings[1], (Flow) bindings[10], (RecyclerView) bindings[12], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[9], (View) bindings[8], (View) bindings[6], (View) bindings[3]);
        // -1 marks all bits until invalidateAll below replaces it with 4. The setters add no bits,
        // so afterwards the flags hold 4 or 0.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after a pass; no view is
        // updated here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 marks the pending full pass; requestRebind then schedules executeBindings,
            // which only clears it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

}
