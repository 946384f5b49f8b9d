/*
 * Binds a payment summary row. The included share control binding receives the summary, and a text
 * view shows the current price of the row's item as a decimal. setSummary and setPriceInfo set
 * dirty bits 0x2 and 0x4 and request a rebind, while invalidateAll sets 0x8 and also invalidates
 * the included binding. executeBindings swaps the bits out under the lock and pushes just what
 * they call for. It then runs the included binding so its new summary is applied in the same pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;
import app.resources3.R;

public class SharesSummaryBinding extends ShareSummaryBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Eight slots; the root at slot 0 includes the share control layout, whose binding lands
        // at slot 2.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{"layout_shares_control_solid"},
                new int[]{2},
                new int[]{R.layout.layout_shares_control_solid});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.summarySeparator,3);
        viewsWithIds.put(R.id.summarySecondLabel,4);
        viewsWithIds.put(R.id.summaryFirstLabel,5);
        viewsWithIds.put(R.id.summaryDivider,6);
        // Slots 3 to 7 come from these ids; slot 1 is found by its binding tag.
        viewsWithIds.put(R.id.summaryButton,7);
    }

    // Dirty bits: 0x1 share control, 0x2 summary, 0x4 price item, 0x8 full rebind
    private long dirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SharesSummaryBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        includes,
                        viewsWithIds));
    }

    private SharesSummaryBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] boundView) {
        // One local field, id 0, which onFieldChange treats as the share control.
        super(
                bindingComponent,
                root,
                1,
                (android.widget.Button) boundView[7],
                (ShareControlBinding) boundView[2],
                (android.widget.TextView) boundView[5],
                (android.widget.TextView) boundView[4],
                (android.widget.TextView) boundView[1],
                (android.view.View) boundView[6],
                (android.view.View) boundView[3]);
        // Makes the included binding a child of this one.
        setContainedBinding(shareControl);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) boundView[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags of the root and the tagged text view once mapped.
        this.feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (shareControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Invalidates the included binding too, so a full rebind reaches both layouts.
        shareControl.invalidateAll();
        requestRebind();
    }

    /**
     * A BR.value change on local field 0 sets bit 0x1; no mask in executeBindings includes 0x1, so
     * such a change alone leads only to executeBindingsOn.
     */
    private boolean onChangeShareControl(ShareControlBinding ShareControl, int fieldId) {
        switch (fieldId) {
            case BR.value:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShareControl((ShareControlBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        shareControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.summary == variableId) {
            setSummary((app.viewmodel.base.PaymentSummaryModel) variable);
        } else if (BR.item == variableId) {
            // The row's item (BindingViewHolder's BR.item) is the price item, stored in mAmountItem.
            setPriceInfo((app.items.SharesControlsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable app.viewmodel.base.PaymentSummaryModel Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            // Bit 0x2 re-sends the summary to the included binding on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    public void setPriceInfo(@Nullable app.items.SharesControlsItem PriceInfo) {
        // The row item is kept in mAmountItem, and the item id is what gets notified.
        this.mAmountItem = PriceInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.base.PaymentSummaryModel summary = mSummary;
        app.items.SharesControlsItem amountItem = mAmountItem;
        java.math.BigDecimal _trans_currentPrice = null;

        // 0xc is a new price item (0x4) or a full rebind (0x8); a null item gives a null price,
        // which is still passed on.
        if ((dirtyFlags & 0xcL) != 0) {
            _trans_currentPrice = (amountItem != null) ? amountItem.getCurrentPrice() : null;
        }
        // 0xa is a new summary (0x2) or a full rebind; setting just the price item leaves the
        // share control's summary as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.shareControl.setSummary(summary);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setPriceInfo alone sets 0x4, so only this text is rewritten, and the
            // included binding still runs below.
            app.binding3.TextViewBindings.setDecimalText(this.feeText, _trans_currentPrice);
        }
        // Applies the included binding's own pending work after its summary was set.
        executeBindingsOn(shareControl);
    }
}
