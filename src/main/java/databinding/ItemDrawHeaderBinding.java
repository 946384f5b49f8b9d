/*
 * Holds the views of one draw's header row in the win-check list: its date, its win, its win
 * status and the expand icon. The binding writes none of them, and bind passes only clear the
 * dirty bit, so what the adapter sets stays.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_draw_header, a row of the win-check list: one draw's header: its date, its win or its win status, and the expand arrow. PrizeResultsAdapter inflates it and sets the texts
 * itself, so the binding holds the views it reads and no variable.
 */
public class ItemDrawHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView ResultDate;

    @NonNull
    public final TextView textDrawHeaderWin;

    @NonNull
    public final TextView textDrawHeaderWinStatus;

    @NonNull
    public final ImageView ExpandIcon;

    public ItemDrawHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then ResultDate, textDrawHeaderWin, textDrawHeaderWinStatus
        // and ExpandIcon at 1 to 4 in that order. A changed count or order breaks the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemDrawHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; none are tracked, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.ResultDate = (TextView) bindings[1];
        this.ResultDate.setTag(null);
        this.textDrawHeaderWin = (TextView) bindings[2];
        this.textDrawHeaderWin.setTag(null);
        this.textDrawHeaderWinStatus = (TextView) bindings[3];
        this.textDrawHeaderWinStatus.setTag(null);
        this.ExpandIcon = (ImageView) bindings[4];
        this.ExpandIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; it marks the row as pending until executeBindings runs.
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
        // No variable is taken; every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written, so the four views keep the adapter's values across rebinds.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
