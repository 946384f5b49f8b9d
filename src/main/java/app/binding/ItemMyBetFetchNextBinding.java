/*
 * Binds the my-bets list's "more bets" row, with its clickable view found by id. Setting item
 * stores a FetchNextItem through setViewModel without a rebind. executeBindings only clears the
 * dirty bit, so the item has no effect on the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res2.BR;
import cz.garrimex.loterie.R;
import list.item.FetchNextItem;

/**
 * item_my_bet_fetch_next, the my-bets list's "more bets" row (EvtaVioAdapter sets its click); the row item goes in
 * as {@code item}.
 */
public class ItemMyBetFetchNextBinding extends MoreBetsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The moreView id goes to slot 1, behind the root in slot 0, and the view is typed only as
        // View.
        sViewsWithIds.put(R.id.moreView, 1);
    }

    public ItemMyBetFetchNextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemMyBetFetchNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; the view from slot 1 is passed on to the superclass.
        super(bindingComponent, root, 0
            , (View) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first bind only resets the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException.
            setViewModel((FetchNextItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FetchNextItem viewModel) {
        // Only stores the item; nothing in executeBindings reads it, so no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
