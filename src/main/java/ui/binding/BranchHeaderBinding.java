/*
 * Data binding for the branch header row. Setting the item variable stores the branch detail and
 * requests a rebind. executeBindings then writes the name into the title view and the joined
 * address into the subtitle view. Pending work is tracked by dirty flags, which are read and
 * changed under the instance lock.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.branches.BR;
import app.compare.BranchDetail;

/**
 * The branch detail's first row (item_branch_header): the branch's name, and its street, zip code and city.
 */
public class BranchHeaderBinding extends TextLayoutBindingBase {

    private long dirtyFlags = -1;

    public BranchHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // The layout holds three tagged views: index 0 is the root, and indexes 1 and 2 are the
        // two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private BranchHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (TextView) views[1], (TextView) views[2]);
        ((View) views[0]).setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, and the stored item stays unchanged.
        if (variableId != BR.item) {
            return false;
        }
        presenter = (BranchDetail) variable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so the texts change only through setVariable or
        // invalidateAll.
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
            dirtyFlags = 0;
        }
        BranchDetail detail = presenter;
        // If no item has been set, both views keep their current text.
        if (detail != null) {
            titleView.setText(detail.getBranchName());
            // Joins the address parts, so street "Long St 3", zip "12000" and city "Brno" give
            // "Long St 3, 12000 Brno".
            subtitleView.setText(detail.getStreet() + ", " + detail.getZipCode() + " " + detail.getCity());
        }
    }
}
