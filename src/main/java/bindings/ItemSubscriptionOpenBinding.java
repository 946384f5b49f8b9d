/*
 * Binds a running subscription's row from its item: the name, the lottery's label, the colour band
 * and the warning hint's visibility. setItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. On either the item bit or the
 * full-invalidation bit 0x2, it reads the item and writes all four views from it together.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import app.bindings.ActiveSubscriptionBinding;
import app.lottery.util2.LotteryTagLabels;
import app.res2.BR;
import app.subscriptions3.ActiveSubscription;
import app.theme3.LotteryTagExtensionsKt;

/**
 * item_subscription_open: a running subscription row. It shows the row's name and lottery on the lottery's colour
 * (SubscriptionAdapter colours the words for it) and the warning hint (activeRoot) while the item carries it;
 * SubscriptionAdapter sets the date text and the hint's click.
 */
public class ItemSubscriptionOpenBinding extends ActiveSubscriptionBinding {

    @NonNull
    private final View lotteryBand;

    @Nullable
    private ActiveSubscription mItem;

    public ItemSubscriptionOpenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0, the name, tag-label and date texts at 1 to 3, the
        // warning hint at 4 and the colour band at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemSubscriptionOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.activeRoot.setTag(null);
        this.lotteryBand = (View) bindings[5];
        this.lotteryBand.setTag(null);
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
        // A null item skips all four writes and leaves the views as they were.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.nameText.setText(item.getName());
            // The lottery tag is turned into its display name here and, on the next line, into a
            // colour resource resolved against the root's context, so the label and the band
            // follow the same tag.
            this.tagText.setText(LotteryTagLabels.getLotteryTagName(item.getLotteryTag(), getRoot().getContext()));
            this.lotteryBand.setBackgroundColor(ContextCompat.getColor(getRoot().getContext(), LotteryTagExtensionsKt.tagResId(item.getLotteryTag())));
            // GONE rather than INVISIBLE, so the row gives up the hint's space when the item
            // carries no warning.
            this.activeRoot.setVisibility(item.getWithWarningHint() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
