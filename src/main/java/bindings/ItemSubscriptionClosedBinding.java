/*
 * Shows an ended subscription's name in its row. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes the
 * name when either the item bit or the full-invalidation bit 0x2 is set.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bindings.ClosedSubscriptionBinding;
import app.res2.BR;
import app.subscriptions3.ClosedSubscription;

/**
 * item_subscription_closed: an ended subscription row. It shows the row's name; SubscriptionAdapter sets the
 * click.
 */
public class ItemSubscriptionClosedBinding extends ClosedSubscriptionBinding {

    @NonNull
    private final TextView nameText;

    @Nullable
    private ClosedSubscription mItem;

    public ItemSubscriptionClosedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSubscriptionClosedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the row's root, goes to the base class as closedSubscriptionRoot; slot 1 is the
        // name text.
        super(bindingComponent, root, 0, (View) bindings[0]);
        this.closedSubscriptionRoot.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (BR.item == variableId) {
            setItem((ClosedSubscription) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ClosedSubscription item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any listeners on this binding that the item property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClosedSubscription item = mItem;
        // Mask 0x3 covers both bits, so the name is written after a new item and after
        // invalidateAll. With a null item the text keeps whatever it showed before.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.nameText.setText(item.getName());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
