package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;

/**
 * fragment_table_results, the table of results screen (TableResultsFragment): its list, and the view state
 * renderer the screen hands in and reads back.
 */
public class FragmentTableResultsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTableResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentTableResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private ErrorPresentation viewStateRenderer;

    public void setViewStateRenderer(@Nullable ErrorPresentation viewStateRenderer) {
        this.viewStateRenderer = viewStateRenderer;
    }

    @Nullable
    public ErrorPresentation getViewStateRenderer() {
        return viewStateRenderer;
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
