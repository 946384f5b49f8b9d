/*
 * Holds a subscriptions section header's title and two buttons for the adapter to fill. The
 * constructor maps four views, hands three of them to the base class and requests one rebind.
 * setVariable accepts the item without keeping it, and executeBindings only clears the dirty
 * flags.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bindings.SubscriptionHeaderBinding;
import app.res2.BR;

/**
 * item_my_subscription_header_filter: a section header of the subscriptions list. SubscriptionAdapter sets its
 * title and the two buttons' clicks, so the binding holds the views alone.
 */
public class ItemSubscriptionHeaderFilterBinding extends SubscriptionHeaderBinding {

    public ItemSubscriptionHeaderFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSubscriptionHeaderFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title and slots 2 and 3 are the primary and secondary buttons; slot 0, the
        // root, only has its tag cleared.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Clearing the flags under the lock is all a rebind does here, so hasPendingBindings
        // reports false after the first pass.
        synchronized(this) {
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
