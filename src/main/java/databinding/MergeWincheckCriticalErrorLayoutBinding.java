/*
 * Holds the message text of a merge layout, whose views have no single parent, so the binding is
 * built from an array of roots and uses the first as its root view. No variable is bound, and the
 * rebind only clears the dirty flag.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * merge_wincheck_critical_error_layout: the text shown when a ticket cannot be checked at all. Its
 * roots are the merge layout's views; it binds no variable.
 */
public class MergeWincheckCriticalErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageView;

    public MergeWincheckCriticalErrorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings over all the roots finds one tagged view, the message text, in slot 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }

    private MergeWincheckCriticalErrorLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        this.messageView = (TextView) bindings[0];
        this.messageView.setTag(null);
        // The array form of setRootTag records this binding on every root, so any of them leads
        // back to it.
        setRootTag(roots);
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
