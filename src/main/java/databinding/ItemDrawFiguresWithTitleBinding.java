/*
 * Gives the holder textFigures of the drawn-figures row. The binding declares no variable, and its
 * bind only clears one dirty bit, leaving the text as it was set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * item_draw_figures_with_title, a row of the lottery detail's draw list (PrizeListAdapter, ViewHolderFactory): the drawn figures in one line. ListItemsViewHolder sets the text.
 */
public class ItemDrawFiguresWithTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView textFigures;

    public ItemDrawFiguresWithTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped views: the root at index 0 and textFigures at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemDrawFiguresWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.textFigures = (TextView) bindings[1];
        // The binding tag is cleared once the view is held in the field.
        this.textFigures.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the sole flag 0x1 and requests a rebind, as the constructor does on creation.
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
        // Every id is unknown to this row, so false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so textFigures keeps the text the holder set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
