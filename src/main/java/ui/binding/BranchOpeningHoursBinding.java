/*
 * Data binding for one opening-hours row. setVariable stores the OpeningHours item and requests a
 * rebind. executeBindings passes the day to setDayOfWeek and the whole item to setTimeRange, and
 * these two fill the two text views. Pending work is tracked by dirty flags, which are read and
 * cleared under the instance lock.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.branches.BR;
import app.compare.OpeningHours;
import app.ui.format.DayTimeTextKtKt;

/**
 * A row of the branch's opening hours (item_branch_opening_hours): the day, and its times or the closed placeholder.
 */
public class BranchOpeningHoursBinding extends ViewDataBinding {

    public final TextView dayView;
    public final TextView timeView;
    private OpeningHours item;
    /**
     * Starts non-zero, and the constructor's invalidateAll sets it to 2, so a new binding reports
     * pending bindings until it first executes.
     */
    private long dirtyFlags = -1;

    public BranchOpeningHoursBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private BranchOpeningHoursBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        dayView = (TextView) views[1];
        timeView = (TextView) views[2];
        ((View) views[0]).setTag(null);
        dayView.setTag(null);
        timeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        item = (OpeningHours) variable;
        synchronized (this) {
            // OR-ing keeps any earlier dirty bit, so an item change after a full invalidation
            // gives 3 and does not lose the invalidation.
            dirtyFlags |= 1;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the item is read, so a setVariable that arrives during
            // binding marks the row dirty again.
            dirtyFlags = 0;
        }
        OpeningHours hours = item;
        // A null item leaves both texts as they were.
        if (hours != null) {
            DayTimeTextKtKt.setDayOfWeek(dayView, hours.getDayOfWeek());
            DayTimeTextKtKt.setTimeRange(timeView, hours);
        }
    }
}
