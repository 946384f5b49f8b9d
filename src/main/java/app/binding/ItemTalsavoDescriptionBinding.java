/*
 * Binds a description line whose root view is itself the TextView. A set TalsavoDescription raises
 * the dirty bit and requests a rebind. executeBindings copies its text in, or null when no item is
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.BR;
import garmedor.TalsavoDescription;

/**
 * item_talsavo_description, one description line of a multi-wager (Talsavo) row: its text, from the
 * {@code item} set on it.
 */
public class ItemTalsavoDescriptionBinding extends ViewDataBinding {

    public final TextView text;

    protected TalsavoDescription item;

    public ItemTalsavoDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, tagged for binding and cast to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTalsavoDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text = (TextView) bindings[0];
        // The root is the only mapped view, so its tag is cleared here before setRootTag stores
        // the binding on that same view.
        this.text.setTag(null);
        setRootTag(root);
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
            // A value of another type throws ClassCastException.
            this.item = (TalsavoDescription) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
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
        // Setting item back to null and rebinding empties the line rather than keeping the
        // previous text.
        text.setText(item != null ? item.getText() : null);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
