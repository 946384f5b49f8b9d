/*
 * Binds a card layout to a SoftInfoViewModel. The model's display text goes into the title view
 * through TextViewBindings.setLinkText, and a click on the icon calls dismiss on the model.
 * setItem sets bit 1 and invalidateAll sets bit 2. executeBindings clears the bits, rewrites the
 * title when either is set and attaches the click listener only on bit 2. Nothing is observed, so
 * onFieldChange always returns false.
 */
package app.ui.binding;

import app.binding3.TextViewBindings;
import app.di.DimensConstants;
import app.di.ResourceIdsMain;
import app.softinfo.SoftInfoViewModel;
import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBinding extends CardBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final View.OnClickListener mcallback0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The subtitle has an id but no expression, so it fills slot 3 of the four-slot bindings
        // array.
        sparseIntArray.put(ResourceIdsMain.subtitle, 3);
    }

    public CardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The item's variable id is DimensConstants.DEFAULT_LENGTH, and setItem notifies that same
        // id.
        if (DimensConstants.DEFAULT_LENGTH != variableId) {
            return false;
        }
        setItem((SoftInfoViewModel) variable);
        return true;
    }

    public void setItem(SoftInfoViewModel softInfoViewModel) {
        this.item = softInfoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(DimensConstants.DEFAULT_LENGTH);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The source id is not checked because mcallback0 is the only callback. A null item
        // ignores the click.
        SoftInfoViewModel softInfoViewModel = this.item;
        if (softInfoViewModel != null) {
            softInfoViewModel.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String displayText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SoftInfoViewModel softInfoViewModel = this.item;
        long itemChanged = 3 & dirtyFlags;
        // With no item, displayText is null, and setLinkText still runs when bit 1 or bit 2 is
        // set.
        if (itemChanged == 0 || softInfoViewModel == null) {
            displayText = null;
        } else {
            displayText = softInfoViewModel.getDisplayText();
        }
        // Bit 2 comes only from invalidateAll, so the icon listener is attached on full rebinds.
        if ((dirtyFlags & 2) != 0) {
            this.iconView.setOnClickListener(this.mcallback0);
        }
        if (itemChanged != 0) {
            TextViewBindings.setLinkText(this.titleView, displayText, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 both rewrites the title and attaches the click listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private CardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are 0 container, 1 title, 2 icon and 3 subtitle. Zero local fields because nothing
        // is observed.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Passes source id 1, which onClick ignores.
        this.mcallback0 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
