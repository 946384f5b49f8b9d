/*
 * Holds the empty-section text view for the adapter to fill. The root itself is the text view; it
 * is mapped into the single slot and handed to the base class. setVariable accepts the item
 * without keeping it, and executeBindings only clears the dirty flags.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bindings.EmptySubscriptionsBinding;
import app.res2.BR;

/**
 * item_my_subscriptions_empty_section: the text of an empty section. SubscriptionAdapter sets it, so the binding
 * holds the view alone.
 */
public class ItemSubscriptionsEmptySectionBinding extends EmptySubscriptionsBinding {

    public ItemSubscriptionsEmptySectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the layout has no view besides its root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSubscriptionsEmptySectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.textSubscriptionsEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only flag this binding ever sets. The constructor's call here
            // replaces the all-ones initial value, so one rebind runs and then hasPendingBindings
            // turns false.
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The row's item (BR.item) is read by SubscriptionAdapter alone.
        return BR.item == variableId;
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
