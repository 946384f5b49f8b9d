/*
 * Binds a title row that has no included layouts, and its only work is copying the TileItem's text
 * title into titleText. Bit 1 marks new item data and bit 2 a full invalidate. executeBindings
 * reads and clears them under the lock and sets the text when either is present, using null when
 * there is no item. With a local field count of 0 nothing is observed, so onFieldChange never
 * reports a change.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.draw.tile.TileItem;
import app.homepage.BindingIds;
import app.homepage.ButtonIds;

public class ItemTitleView extends ItemTitleBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @NonNull
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // mapBindings puts the closeButton view at index 2 and the retryButton view at index 3,
        // which the constructor casts to leadingIcon and trailingIcon.
        VIEW_IDS.put(ButtonIds.closeButton, 2);
        VIEW_IDS.put(ButtonIds.retryButton, 3);
    }

    public ItemTitleView(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.itemDataChanged != variableId) {
            return false;
        }
        setItemData((TileItem) variable);
        return true;
    }

    public void setItemData(@Nullable TileItem item) {
        this.mItemData = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.itemDataChanged);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TileItem itemData = this.mItemData;
        // 3 covers bits 1 and 2. Example: right after construction the flags are 2, and 2 & 3 = 2,
        // so the text is set, to null if no item has been given yet.
        long itemFlags = flags & 3;
        if (itemFlags != 0) {
            if (itemData != null) {
                title = itemData.getTextTitle();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no child binding, so only this binding's own bits decide the answer.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment is enough because bit 2 alone makes executeBindings rewrite the title.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    private ItemTitleView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
