/*
 * Binds a row whose root is itself the text view handed to TextLayoutBinding, so mapBindings needs
 * only one slot, and slot 0 and the text are the same view. No variable is accepted and no field
 * is observed. The dirty flag set in the constructor only makes the first rebind run, and that
 * rebind clears it without touching the view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding4.TextLayoutBinding;

/**
 * item_my_cylalix_subtitle, the heading row of the my-syndicates list (ItemAdapter view type 5); the row is its text view.
 */
public class ItemMySyndicatesSubtitleBindingImpl extends TextLayoutBinding {

    public ItemMySyndicatesSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMySyndicatesSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting slot 0 to TextView assumes the layout's root is a TextView; any other root type
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        ((View) bindings[0]).setTag(null);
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
