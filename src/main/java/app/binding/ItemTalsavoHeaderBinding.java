/*
 * Binds the header line, whose root view is its TextView, to a Talsavo. Any value of another type,
 * null included, is kept as a null item. executeBindings writes the title only when the item is
 * non-null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.BR;
import garmedor.Talsavo;

/**
 * item_talsavo_header, the multi-wager (Talsavo) list's header line: its text, from the
 * {@code item} (the multi-wager) set on it.
 */
public class ItemTalsavoHeaderBinding extends ViewDataBinding {

    public final TextView text;

    protected Talsavo item;

    public ItemTalsavoHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView, found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTalsavoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text = (TextView) bindings[0];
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
            // False only after a rebind has run with no setVariable since.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // The list's first row is the NoTalsavo placeholder: it keeps the layout's heading.
            this.item = variable instanceof Talsavo ? (Talsavo) variable : null;
            // The bit is raised for the placeholder as well, so each setVariable call brings a
            // rebind even when it writes nothing.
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
        // With a null item the text is not touched, so the view keeps whatever it showed last;
        // only a Talsavo replaces it with its title.
        if (item != null) {
            text.setText(item.getTitle());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
