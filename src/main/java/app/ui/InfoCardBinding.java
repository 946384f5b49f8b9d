/*
 * Binds a price row to a BoardPriceDisplayItem and shows its price as decimal text.
 * setSyndicateInfo stores the item, raises the data bit, notifies observers of the item property
 * and schedules a rebind. executeBindings then reads the price and writes it into secondText.
 * firstText is the id-mapped priceLabel at slot 2, and secondText is the view at slot 1, which is
 * the only view updated.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigDecimal;

import ui.display.BoardPriceDisplayItem;
import app.resources.OffsetConstants;
import resources.ViewIds;
import app.binding3.TextViewBindings;

public class InfoCardBinding extends TwoTextBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // priceLabel lands in slot 2 and is passed up as firstText.
        sViewsWithIds.put(ViewIds.priceLabel, 2);
    }
    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final ConstraintLayout infoLayout;

    public void setSyndicateInfo(@androidx.annotation.Nullable BoardPriceDisplayItem Data) {
        this.data = Data;
        // The bit is raised under the same lock that executeBindings uses to read and clear the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property callbacks are told about the item before the scheduled rebind runs.
        notifyPropertyChanged(OffsetConstants.item);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (OffsetConstants.item == variableId) {
            setSyndicateInfo((BoardPriceDisplayItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object a, int b) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long flag0;
        synchronized(this) {
            flag0 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal data$price = null;
        BoardPriceDisplayItem data = this.data;
        // Mask 0x3 covers both a new item and a full rebind. A null item leaves the price null,
        // and that null is still passed on to setDecimalText.
        if ((flag0 & 0x3L) != 0) {
            if (data != null) {
                data$price = data.getPrice();
            }
        }
        // Same mask as above: flags 0x1 after setSyndicateInfo and flags 0x2 after invalidateAll
        // both refresh the text, while flags 0 leave it.
        if ((flag0 & 0x3L) != 0) {
            TextViewBindings.setDecimalText(this.secondText, data$price);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    public InfoCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.infoLayout = (ConstraintLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
