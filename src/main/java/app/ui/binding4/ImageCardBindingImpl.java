/*
 * Binds a FilterCategoryItem to a category card, using the ImageTextItemBinding base for its icon
 * and title views. setViewModel sets value 1 and invalidateAll sets value 2, and each is followed
 * by a rebind request. executeBindings snapshots and clears the bits. If either is set, it passes
 * the item's CardItemAppearance to CardAppearanceViews.setCardBackground. Only the card is
 * written; the icon and title are located but left unchanged.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.resources3.BR;
import app.resources3.R;
import filter.CardItemAppearance;
import filter.FilterCategoryItem;
import ui.cardappearance.CardAppearanceViews;

public class ImageCardBindingImpl extends ImageTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * The card is the root (slot 0) and is kept here because the base class does not hold it.
     */
    private final MaterialCardView cardView;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setViewModel((FilterCategoryItem) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryTitle, 1);
        // The title and icon are found by id into slots 1 and 2.
        sViewsWithIds.put(R.id.categoryIcon, 2);
    }

    public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled: card, title and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setViewModel(FilterCategoryItem filterCategoryItem) {
        this.viewModel = filterCategoryItem;
        synchronized (this) {
            // Locked because executeBindings reads and clears the same flags under this lock.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        CardItemAppearance cardItemAppearance;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterCategoryItem filterCategoryItem = this.viewModel;
        // A null item or no pending bit leaves the appearance null. When a bit is pending, the
        // card background is still set, with null.
        if ((flags & 3) == 0 || filterCategoryItem == null) {
            cardItemAppearance = null;
        } else {
            cardItemAppearance = filterCategoryItem.getAppearance();
        }
        if ((3 & flags) != 0) {
            CardAppearanceViews.setCardBackground(this.cardView, cardItemAppearance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 alone is a full refresh under mask 3.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 2 and the title from slot 1, matching the id map.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
