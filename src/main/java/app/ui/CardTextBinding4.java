/*
 * Binds a card layout with two text views to a PriceBoosterItem and shows the item's value as text
 * in the second view. setItem or setVariable stores the item, sets bit 0x1 in dirtyFlags and
 * schedules a rebind. executeBindings later copies and clears the flags, then writes the text when
 * bit 0x1 or the full-invalidation bit 0x2 is set. dirtyFlags is only touched under the binding's
 * own lock, and no observable fields are watched, so onFieldChange always returns false.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.board.items.PriceBoosterItem;
import app.resources.OffsetConstants;
import app.resources.ViewIds;

public class CardTextBinding4 extends TextPairLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the view with id ViewIds.firstText to slot 2 of the bindings array, which the private
     * constructor passes to the base class as its first TextView.
     */
    private static final SparseIntArray sparseIncludes;
    private final MaterialCardView cardView;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(ViewIds.firstText, 2);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CardTextBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    private CardTextBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x2 alone and schedules the first pass, so
        // the text is written even if setItem is never called; with no item the view shows "0".
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only OffsetConstants.itemId is handled; any other id returns false and leaves the
        // binding unchanged, and a value of another type fails the cast.
        if (OffsetConstants.itemId == variableId) {
            setItem((PriceBoosterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PriceBoosterItem item) {
        this.mLabelViewModel = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.itemId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int labelViewModelValue = 0;
        PriceBoosterItem labelViewModel = this.mLabelViewModel;
        String javaLangStringValueOfLabelViewModelValue = null;

        // Both bits lead to the same text: a null item leaves labelViewModelValue at 0, so the
        // view shows "0", while an item whose value is 250 gives "250".
        if ((dirtyFlags & 0x3L) != 0) {



            if (labelViewModel != null) {
                // read LabelViewModel.value
                labelViewModelValue = labelViewModel.getValue();
            }

            // read String.valueOf(LabelViewModel.value)
            javaLangStringValueOfLabelViewModelValue = String.valueOf(labelViewModelValue);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, javaLangStringValueOfLabelViewModelValue);
        }
    }
}
