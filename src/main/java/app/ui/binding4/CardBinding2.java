/*
 * Binds a card layout whose root is a MaterialCardView holding two text views. The one value it
 * writes is the card background, taken from the item's appearance. Setting the view model raises
 * dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads and clears the bits under
 * the object lock before pushing the background. The text views are exposed to callers but get no
 * bound value here.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.board.items.Appearance;
import app.resources3.BR;
import app.resources3.R;
import app.ticket.items.NormalBoardItem;

public class CardBinding2 extends CardTextBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so the
     * first executeBindings applies the background.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the mapped array come from these ids; slot 0 is the root card.
        viewsWithIds.put(R.id.cardPrimaryText, 1);
        viewsWithIds.put(R.id.cardSecondaryText, 2);
    }

    public CardBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root card plus the two id-mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's binding tag once it has been mapped.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of any other type here throws ClassCastException; other variable ids return
            // false so the caller knows they were not taken.
            setViewModel((NormalBoardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final NormalBoardItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks a new view model; taking the same lock as executeBindings keeps the
            // bit from being lost while the flags are swapped out.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NormalBoardItem viewModel = mViewModel;
        Appearance appearance = null;

        // 0x3 covers a new view model (0x1) or a full rebind (0x2); a null view model gives a null
        // appearance, which is still passed to setCardBackground.
        if ((dirtyFlags & 0x3L) != 0) {
            appearance = (viewModel != null) ? viewModel.getAppearanceNullable() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapters.CardBindingsKt.setCardBackground(this.cardView, appearance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
