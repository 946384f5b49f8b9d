/*
 * Binds the subscription price row through the TextPairBinding base. The label and price views
 * from slots 1 and 2 go to the base constructor, and their tags and the root's are cleared after
 * lookup. There is no variable or observed field, so each rebind only zeroes the dirty flag.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The subscription price row (item_ticket_subscription_price): a label and the price, which the
 * adapter's holder fills.
 */
public class TicketSubscriptionPriceItemBinding extends TextPairBinding {

    private long mDirtyFlags = -1;

    public TicketSubscriptionPriceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: 0 for the root, 1 and 2 for the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TicketSubscriptionPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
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
        // No observable is registered, since zero local fields were passed to the base, so no
        // field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
