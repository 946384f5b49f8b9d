/*
 * Holds the two text views of a round row, found by their binding tags, so an adapter can write
 * their texts directly. Construction maps three slots (root, Round, BoardName), clears their
 * binding tags, registers the binding on the root and marks it dirty. No variable is accepted and
 * no field is observed, so executeBindings only resets the flag.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_power_spin_set_result, a row of the win-check list: one BraraRex round and the board it matched. PrizeResultsAdapter inflates it and sets the texts
 * itself, so the binding holds the views it reads and no variable.
 */
public class ItemPowerSpinSetResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView Round;

    @NonNull
    public final TextView BoardName;

    public ItemPowerSpinSetResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPowerSpinSetResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Slot order follows the layout's binding tags: slot 1 is Round and slot 2 is BoardName. A
        // non-TextView in either slot throws ClassCastException.
        this.Round = (TextView) bindings[1];
        this.Round.setTag(null);
        this.BoardName = (TextView) bindings[2];
        this.BoardName.setTag(null);
        // setRootTag stores this binding on the root, so the data binding library can find it
        // again from the view.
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
