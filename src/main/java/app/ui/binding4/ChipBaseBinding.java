/*
 * Abstract binding for a layout holding one Material Chip, with a bindable
 * MarketplaceDataFilterItem and FilterFormatter; subclasses must implement setChipLabelModel,
 * which decides how the label reaches the chip.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.compare.MarketplaceDataFilterItem;
import cylalix.ui.filter.FilterFormatter;

public abstract class ChipBaseBinding extends ViewDataBinding {

    @Bindable
    protected MarketplaceDataFilterItem mChipModel;
    @Bindable
    protected FilterFormatter mChipLabelModel;

    @NonNull
    public final com.google.android.material.chip.Chip chip;

    protected ChipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.Chip chip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    /**
     * ChipBinding implements this by storing the formatter, setting dirty bit 0x1 and requesting a
     * rebind.
     */
    public abstract void setChipLabelModel(@Nullable FilterFormatter chipLabelModel);
}
