/*
 * Maps the outage screen's root and status text and hands the text view to the base class, which
 * keeps it as statusText. The binding declares no variable and observes nothing; its one pass does
 * nothing but clear the dirty flag.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * fragment_outage: the outage screen. OutageFragment sets the status text itself, so the binding
 * holds the views and no variable.
 */
public class FragmentOutageBinding extends cz.garrimex.loterie.wincheck.databinding.FragmentOutageBinding {

    public FragmentOutageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentOutageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, found by its binding tag, is the status text; the base class is told there are
        // zero observed fields.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.statusText.setTag(null);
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
            // Pending only between an invalidateAll and the pass that follows it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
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
