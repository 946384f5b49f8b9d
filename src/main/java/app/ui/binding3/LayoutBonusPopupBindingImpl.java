/*
 * Shows a bonus message in the popup text. setBonusMessage stores the string, sets flag 0x1 and
 * requests a rebind, and executeBindings copies it to the text view. setVariable routes only the
 * viewModel id, and setViewModel just stores the value with no flag or rebind, so the text pass
 * never depends on it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the bonus message to the popup's text. The root is slot 0 and the text slot 1.
 */
public class LayoutBonusPopupBindingImpl extends BonusPopupBinding {

    public LayoutBonusPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are found by tag, with no includes or id map, hence the two null arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutBonusPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.textBonusMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate flag and belongs to no variable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model arrives through this path; any other id returns false, so the
        // message must be set through setBonusMessage directly.
        if (app.res2.BR.viewModel == variableId) {
            setViewModel((app.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBonusMessage(@Nullable String BonusMessage) {
        this.bonusMessage = BonusMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.main.MainViewModel ViewModel) {
        // The value is stored without a dirty flag or a rebind request, so setting it never
        // rewrites the text.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a message set during the pass raise a fresh flag.
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the message flag or the full-invalidate flag; flag 0x2 is left out. Example:
        // a new binding holds 0x4, so the first pass writes the message even while it is still
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBonusMessage, bonusMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bonusMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
