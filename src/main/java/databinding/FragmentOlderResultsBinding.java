/*
 * Holds the older results list and an ErrorPresentation that the screen stores with render and
 * reads back with messageIds. Neither call touches a view or schedules a pass, and the binding
 * observes nothing, so its only pass merely clears the dirty flag.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;

/**
 * fragment_older_results, the older results screen (OlderResultsFragment): the list of past draws, and the
 * error presentation the screen hands in (render) and reads back (messageIds).
 */
public class FragmentOlderResultsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentOlderResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, filled from binding tags: 0 is the root, 1 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentOlderResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private ErrorPresentation errorPresentation;

    /**
     * Only stores the value; a later messageIds returns this same reference, or null if render was
     * never called or was given null.
     */
    public void render(@Nullable ErrorPresentation errorPresentation) {
        this.errorPresentation = errorPresentation;
    }

    @Nullable
    public ErrorPresentation messageIds() {
        return errorPresentation;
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
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
