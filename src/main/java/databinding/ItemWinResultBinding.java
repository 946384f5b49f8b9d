/*
 * Holds the three views of the win summary row so that code outside the binding can set them
 * directly. The binding has no variable, and its dirty flag only records whether a rebind has yet
 * run.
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
 * item_win_result, a row of the win-check list: the win summary. PrizeResultsAdapter inflates it and sets the texts
 * itself, so the binding holds the views it reads and no variable.
 */
public class ItemWinResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView SubTitle;

    @NonNull
    public final TextView Note;

    @NonNull
    public final ImageView Icon;

    public ItemWinResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four tagged views: the root in slot 0, then the subtitle, the note and the
        // icon in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemWinResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.SubTitle = (TextView) bindings[1];
        this.SubTitle.setTag(null);
        this.Note = (TextView) bindings[2];
        this.Note.setTag(null);
        this.Icon = (ImageView) bindings[3];
        this.Icon.setTag(null);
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
        // Every variable id is refused, so a layout variable set on this binding has no effect and
        // the call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind has nothing to write; clearing the flag only makes hasPendingBindings report
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
