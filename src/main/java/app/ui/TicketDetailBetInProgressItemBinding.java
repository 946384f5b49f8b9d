/*
 * Finds the in-progress row's single root view through mapBindings, clears its tag, stores this
 * binding on the root and queues a first pass. No variable is accepted and the pass only clears
 * the dirty bits, so the row shows what its layout holds.
 */
package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The ticket detail's row of a bet still in play (item_ticket_detail_bet_in_progress): a fixed
 * text.
 */
public class TicketDetailBetInProgressItemBinding extends ViewDataBinding {

    /**
     * Starts with all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;

    public TicketDetailBetInProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the root alone, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TicketDetailBetInProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variable: the adapter's holder fills the views. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, since the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
