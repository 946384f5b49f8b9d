/*
 * Binds a row of two icons and a title inside a ConstraintLayout. mapBindings fills four slots,
 * the root plus three views found by id, and the private constructor passes them into the base
 * fields. setVariable accepts the item id, and executeBindings writes no view, only clearing the
 * dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import app.board.items.ListItem;

public class IconTextBinding extends IconTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;

    /**
     * Ids map to slots 1 to 3. Slot 0 is the root, hence the count of 4 passed to mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        VIEWS_WITH_IDS.put(ViewIds.startIcon, 1);
        VIEWS_WITH_IDS.put(ViewIds.endIcon, 2);
        VIEWS_WITH_IDS.put(ViewIds.titleText, 3);
    }

    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, NO_INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (localFieldCount is 0), so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than LayoutOffsets.item returns false, so the caller knows the variable was
        // not taken.
        if (LayoutOffsets.item == variableId) {
            setBoundItem((ListItem) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setBoundItem(ListItem boundItem) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 keeps hasPendingBindings true until the next pass resets the flags to 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (AppCompatImageView) objects[1], (AppCompatImageView) objects[2], (TextView) objects[3]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from that view, and
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

}
