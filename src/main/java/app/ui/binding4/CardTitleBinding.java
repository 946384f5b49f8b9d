/*
 * Binds a card whose second text view shows the id of a SyndicateIdItem. The item arrives through
 * setVariable with BR.item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings swaps the bits out under the lock and writes the id, or null when there is
 * no item, into secondText. The first text view gets no bound value.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.comparison.SyndicateIdItem;
import app.resources3.BR;
import app.resources3.R;

public class CardTitleBinding extends TwoTextBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 2 is found by id; slot 1 is the tagged second text view and slot 0 the root
        // card.
        viewsWithIds.put(R.id.cardTitleText, 2);
    }

    // views
    @NonNull
    private final MaterialCardView cardView;

    private long dirtyFlags = -1L;

    public CardTitleBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: root card, tagged text view and id-mapped title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CardTitleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes firstText and slot 1 becomes secondText, the view that later receives the
        // id.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Clears the binding tag on the tagged view once it has been mapped.
        this.secondText.setTag(null);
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
        // The item variable id feeds setViewModel; any other id returns false.
        if (BR.item == variableId) {
            setViewModel((SyndicateIdItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final SyndicateIdItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks a new item; the lock matches the swap in executeBindings.
            dirtyFlags |= 0x1L;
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
        SyndicateIdItem viewModel = mViewModel;
        String syndicateId = null;

        // 0x3 is a new item (0x1) or a full rebind (0x2); for example a fresh item whose id is "A"
        // yields syndicateId "A", which is then set on secondText.
        if ((dirtyFlags & 0x3L) != 0) {
            syndicateId = (viewModel != null) ? viewModel.getId() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, syndicateId);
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
