/*
 * Finds the name row's root and summary text through mapBindings, clears their tags and stores
 * this binding on the root. No variable is accepted and executeBindings only clears the dirty
 * bits, so the text changes only when code writes it.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The favourite bet's name row (item_ticket_detail_bet_name), which the adapter's holder fills.
 */
public class TicketDetailBetNameItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView summaryText;
    private long mDirtyFlags = -1;

    public TicketDetailBetNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives the root at index 0 and the text at 1, the index the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TicketDetailBetNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.summaryText = (TextView) bindings[1];
        // Clearing the tag that mapBindings used to find the text leaves the tag free for other
        // use.
        this.summaryText.setTag(null);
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
            // Read under the same lock that invalidateAll and executeBindings write under.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
