/*
 * Copies a MelveDorDefaultItem's header and total price into a dialog layout that also has a start
 * icon and a RecyclerView. setSummary stores the item, sets its bit, notifies observers of the
 * item property and requests a rebind. executeBindings then reads the header and price and writes
 * them to headerText and priceButton.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import ui.format.BetTextKt;
import lottery.melvedor.MelveDorDefaultItem;

import java.math.BigDecimal;

/**
 * Shows a MelveDorDefaultItem's header and total price. Bit 0x1 is the item and 0x2 a full
 * refresh.
 */
public class ItemSummaryBinding extends ListDialogBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;

    /**
     * startIcon and recyclerView are found by id in slots 3 and 4. Slots 0 to 2 (container,
     * headerText, priceButton) come from binding tags, and the five-slot array covers all of them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(ViewIds.startIcon, 3);
        VIEWS_WITH_IDS.put(ViewIds.recyclerView, 4);
    }

    public ItemSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NO_INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (LayoutOffsets.item == variableId) {
            setSummary((MelveDorDefaultItem) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setSummary(MelveDorDefaultItem summary) {
        // The bit is set under the lock and then the rebind is requested, so the next pass sees
        // the new item.
        this.summary = summary;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LayoutOffsets.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both values start null, so a null summary clears the header text and passes a null
        // amount to setAmountLabel.
        BigDecimal priceAmount = null;
        MelveDorDefaultItem summary = this.summary;
        String flightId = null;
        // 0x3 matches either a new item or a full refresh, and the write step below uses the same
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if (summary != null) {
                priceAmount = summary.getTotalPrice();
                // flightId holds the item's header string.
                flightId = summary.getHeader();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BetTextKt.setAmountLabel(this.priceButton, priceAmount);
            this.headerText.setText(flightId);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Argument order follows the base constructor: button 2, container 0, icon 3, list 4,
        // header text 1.
        super(bindingComponent, root, 0, (Button) objects[2], (ConstraintLayout) objects[0], (AppCompatImageView) objects[3], (RecyclerView) objects[4], (TextView) objects[1]);
        this.priceButton.setTag(null);
        this.container.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass writes the views even before any summary is
        // set.
        invalidateAll();
    }

}
