/*
 * Concrete binding for a header row with one button. setItem marks flag 0x1 and requests a rebind.
 * executeBindings then hides the button when the item's hideFilter is true and shows it otherwise.
 * It observes no fields, so a change inside the same item shows only after setItem is called
 * again.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.BR;
import bet.items.HeaderItem;

/**
 * Binding of item_my_favourite_bet_header: the filter button shows unless the header item hides it.
 */
public class SimpleDialogBindingImpl extends SimpleDialogBinding {

    @NonNull
    private final View rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SimpleDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the button passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 stands for a full rebind. executeBindings tests mask 0x3, which covers both
            // this flag and the item flag 0x1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((HeaderItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HeaderItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item counts as not hidden, so with no item set the button is visible.
            boolean hideFilter = mItem != null && mItem.getHideFilter();
            confirmButton.setVisibility(hideFilter ? View.GONE : View.VISIBLE);
        }
    }
}
