/*
 * Binds one cell of a results row. Setting a ResultValue under BR.item stores it and marks the
 * binding dirty, and the next rebind writes it into the inherited text view through setLabelText.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.betting.selection.ResultValue;
import app.databinding.TitleBindingBase;
import app.res2.BR;
import app.view.TextViewExtensionsKt;

/**
 * item_table_value, one value of a table-of-results row (app.results.ResultAdapter).
 */
public class ItemTableValueBinding extends TitleBindingBase {

    public ItemTableValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two tagged views: the root in slot 0 and the text view in slot 1, which the
        // base class keeps as textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTableValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.textView.setTag(null);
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
        // The cell's value, set by ResultAdapter's holder under BR.item.
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a variable that is not a ResultValue; null is
            // accepted and passed on to setLabelText as the model.
            this.model = (ResultValue) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, set by the constructor, invalidateAll and a new item. Copying
        // and clearing it under the lock means a setVariable that arrives during binding sets it
        // again and schedules another pass instead of being lost.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewExtensionsKt.setLabelText(this.textView, this.model);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
