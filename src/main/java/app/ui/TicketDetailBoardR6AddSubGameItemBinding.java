/*
 * Binds the R6 sub-game row, whose root itself is the label, so the one slot from mapBindings is
 * both the root and labelText. The constructor clears its tag, registers the binding on the root
 * and schedules a rebind. That rebind only resets the dirty flag, because no variable or field is
 * bound.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The R6 sub-game label row (item_ticket_detail_board_r6_add_sub_game), which the adapter's holder
 * fills.
 */
public class TicketDetailBoardR6AddSubGameItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    private long mDirtyFlags = -1;

    public TicketDetailBoardR6AddSubGameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TicketDetailBoardR6AddSubGameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root view, so clearing labelText's tag also clears the root's and needs no
        // separate call.
        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variable: the adapter's holder fills the views. */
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
