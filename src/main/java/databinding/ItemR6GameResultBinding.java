/*
 * Exposes a board row's title and subtitle text views so an adapter can fill them directly.
 * Construction maps three tagged slots (root, Title, SubTitleTv), clears each binding tag so the
 * views' tags are free, stores the binding on the root and marks one dirty bit. Nothing is bound,
 * so the scheduled rebind only clears that bit.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_r6_game_result, a row of the win-check list: one Rychla 6 board. PrizeResultsAdapter inflates it and sets the texts
 * itself, so the binding holds the views it reads and no variable.
 */
public class ItemR6GameResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView Title;

    @NonNull
    public final TextView SubTitleTv;

    public ItemR6GameResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 is Title and slot 2 is SubTitleTv, following the layout's
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemR6GameResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.Title = (TextView) bindings[1];
        this.Title.setTag(null);
        this.SubTitleTv = (TextView) bindings[2];
        this.SubTitleTv.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flag with 1 and schedules executeBindings.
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
