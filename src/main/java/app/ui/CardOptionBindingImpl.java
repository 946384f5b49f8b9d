/*
 * Binds a two-text option card by giving the card a middle-card background and clearing the second
 * text. The constructor gets the views from mapBindings. setModel and invalidateAll then raise
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * object lock and writes only the views whose bits are set. No model value is read while binding.
 */
package app.ui;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;
import app.resources.ViewIds;

public class CardOptionBindingImpl extends DualTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The first text has no binding tag, so it is found by id and put in slot 2 of the
        // three-slot array. Slot 0 holds the card root and slot 1 the tagged second text.
        sViewsWithIds.put(ViewIds.cardOptionFirstText, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation. Starting at -1L, which has every
     * bit set, keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CardOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (OffsetConstants.MODEL == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setModel(null);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable app.board.items.CardItem Model) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The background depends on no model value, so only a full invalidation sets it. After
        // setModel alone the flags are 0x1, 0x1 & 0x2 is 0, and this step is skipped, while the
        // text step below still runs.
        if ((dirtyFlags & 0x2L) != 0) {

            app.adapters.CardBindingsKt.setCardBackground(this.cardView, app.board.items.Appearance.MIDDLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.secondTextView, null);
        }
    }
}
