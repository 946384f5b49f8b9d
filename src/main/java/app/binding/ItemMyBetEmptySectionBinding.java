/*
 * Binds the empty-section row, whose text view is found by its id rather than by a binding tag.
 * Setting item stores an EmptySectionItem through setViewModel. executeBindings only clears the
 * dirty bit, so the item never changes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res2.BR;
import cz.garrimex.loterie.R;
import list.item.EmptySectionItem;

/**
 * item_my_bet_empty_section, the my-bets list's empty-section row (EvtaVioAdapter sets its text); the row item goes
 * in as {@code item}.
 */
public class ItemMyBetEmptySectionBinding extends EmptyBetsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id map puts the text view in slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.textEvtaVioEmpty, 1);
    }

    public ItemMyBetEmptySectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemMyBetEmptySectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, and the text view from slot 1 goes to the superclass's
        // textEvtaVioEmpty field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first bind, which does nothing beyond clearing the bit.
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
            // A value that is not an EmptySectionItem throws ClassCastException here.
            setViewModel((EmptySectionItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EmptySectionItem viewModel) {
        // Stores only: no dirty bit is raised and no rebind is requested, since executeBindings
        // reads nothing from the item.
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
