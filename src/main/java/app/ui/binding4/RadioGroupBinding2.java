/*
 * Binds a sort picker (a title, a RadioGroup and two MaterialRadioButtons in a ConstraintLayout)
 * to a SortItem. The constructor resolves the five views and hands four of them to
 * RadioGroupBinding. setModel stores the item in viewModel without marking a change, and
 * executeBindings only clears the dirty flags, so neither the title nor the checked option is set
 * from the item here.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.compare.SortItem;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;

public class RadioGroupBinding2 extends RadioGroupBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static {
        // These indices are the slots the constructor reads: title 1, group 2, first option 3,
        // second option 4. Slot 0 is the root layout.
        viewsWithIds.put(ViewIds.sortTitle, 1);
        viewsWithIds.put(ViewIds.sortGroup, 2);
        viewsWithIds.put(ViewIds.sortFirstOption, 3);
        viewsWithIds.put(ViewIds.sortSecondOption, 4);
    }

    private long dirtyFlags = -1;


    private final ConstraintLayout layout;


    public RadioGroupBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        if (BindingVariables.model == variableId) {
            setModel((SortItem) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Writes the superclass's viewModel field only; hasPendingBindings is not affected.
     */
    public void setModel(@Nullable SortItem item) {
        this.viewModel = item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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


    private RadioGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: first option (3), group
        // (2), second option (4), then title (1).
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root layout is kept in this class rather than the superclass. Only its tag is
        // cleared; the four other views are looked up by id.
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
