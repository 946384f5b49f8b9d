/*
 * Holds three text views of one two-set board row. Nothing in the binding writes them, so a rebind
 * only clears the dirty bit and the adapter's texts stay.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_double_set, a row of the win-check list: one board of a two-set game. PrizeResultsAdapter inflates it and sets the texts
 * itself, so the binding holds the views it reads and no variable.
 */
public class ItemDoubleSetBinding extends ViewDataBinding {

    @NonNull
    public final TextView Title;

    @NonNull
    public final TextView ActionLabel;

    @NonNull
    public final TextView Description;

    public ItemDoubleSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, then Title, ActionLabel and Description at 1, 2 and 3,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemDoubleSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.Title = (TextView) bindings[1];
        // Each view's binding tag is cleared once the view is taken, since mapBindings no longer
        // needs it.
        this.Title.setTag(null);
        this.ActionLabel = (TextView) bindings[2];
        this.ActionLabel.setTag(null);
        this.Description = (TextView) bindings[3];
        this.Description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag 0x1 marks the row as pending until the next executeBindings.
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
        // The row takes no variables; any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the bind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
