/*
 * Holds the table results list and an included error layout, and passes what the error layout
 * needs straight to its binding: the renderer as its content model, the viewModel variable as its
 * view model, and the lifecycle owner. The parent observes nothing itself; its dirty flag only
 * triggers a pass that runs the included binding's pending work, and it counts as pending while
 * either binding is.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.includes.ListItemBinding;
import app.res2.BR;
import app.state.ErrorPresentation;
import app.state.LifecycleScreen;

/**
 * fragment_table_results, the table of results screen (TableResultsFragment): its list, and the view state
 * renderer the screen hands in and reads back; the included error layout shows the view model's error with its retry,
 * in the renderer's words.
 */
public class FragmentTableResultsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    static {
        // The root (index 0) includes merge_error_layout, whose binding lands in slot 2 of the
        // three mapped slots.
        sIncludes.setIncludes(0, new String[] {"merge_error_layout"}, new int[] {2}, new int[] {app.res2.LayoutIds.merge_error_layout});
    }

    private final ListItemBinding errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTableResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FragmentTableResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[2];
        // Registers this binding as the include's container, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private ErrorPresentation viewStateRenderer;

    public void setViewStateRenderer(@Nullable ErrorPresentation viewStateRenderer) {
        this.viewStateRenderer = viewStateRenderer;
        // The renderer is also kept here so getViewStateRenderer hands back the same reference.
        errorLayout.setContentModel(viewStateRenderer);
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
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return errorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) return false;
        // The variable is cast to LifecycleScreen for the include; a value of another type fails
        // the cast.
        errorLayout.setViewModel((LifecycleScreen) variable);
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner to observe its LiveData.
        errorLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's own pending bindings in this same pass.
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
