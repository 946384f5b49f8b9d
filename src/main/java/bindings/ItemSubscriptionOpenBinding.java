package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bindings.ActiveSubscriptionBinding;
import app.lottery.util2.LotteryTagLabels;
import app.res2.BR;
import app.subscriptions3.ActiveSubscription;

/**
 * item_subscription_open: a running subscription row. It shows the row's name and lottery; SubscriptionAdapter
 * colours them and sets the date text and the click.
 */
public class ItemSubscriptionOpenBinding extends ActiveSubscriptionBinding {

    @Nullable
    private ActiveSubscription mItem;

    public ItemSubscriptionOpenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSubscriptionOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.activeRoot.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        this.textOpenSubscriptionBadgesDate.setTag(null);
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
            setItem((ActiveSubscription) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ActiveSubscription item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        ActiveSubscription item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.nameText.setText(item.getName());
            this.tagText.setText(LotteryTagLabels.getLotteryTagName(item.getLotteryTag(), getRoot().getContext()));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
