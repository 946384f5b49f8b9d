/*
 * Binds the shared title and value texts of a homepage tile from a TileItem, though only the title
 * is written here. Changes set dirty bits, and executeBindings later clears them and writes the
 * title.
 */
package app.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.draw.tile.TileItem;
import app.homepage.BindingIds;

/**
 * The merge layout's binding: its roots are the value text and the title. The title shows the item's
 * textTitle; the adapter sets the value text (HomepageAdapter.setValueText) after the tile binding has run.
 */
public class HomepageItemCommonMergeBinding extends HomeItemCommonBinding {

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll sets
     * bit 2.
     */
    private long dirtyFlags = -1;

    private final TextView textHomepageTitle;

    public HomepageItemCommonMergeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings looks up the two tagged views across all the merge roots; slot 0 is the
        // value text and slot 1 the title.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }

    private HomepageItemCommonMergeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (TextView) bindings[0]);
        this.textHomepageValue.setTag(null);
        this.textHomepageTitle = (TextView) bindings[1];
        this.textHomepageTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false, so the caller knows this binding does not
        // hold it.
        if (BindingIds.itemDataChanged != variableId) {
            return false;
        }
        setItemData((TileItem) variable);
        return true;
    }

    @Override
    public void setItemData(@Nullable TileItem item) {
        this.mItemData = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.itemDataChanged);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Every run rewrites the title whatever bit was dirty, and a null item clears it.
        this.textHomepageTitle.setText(this.mItemData == null ? null : this.mItemData.getTextTitle());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
