/*
 * Binds the win-check screen's list and its two included error layouts. The setters store the view
 * model or the error presentation, raise a dirty bit and ask for a deferred rebind.
 * executeBindings then passes both values to the error layout, observes errorLiveData and shows or
 * hides the critical message. A change of that LiveData comes back through onFieldChange and
 * starts the same rebind.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.includes.ListItemBinding;
import app.res2.BR;
import app.state.ErrorPresentation;
import app.wincheck.databinding.FragmentWincheckBinding;
import app.wincheck.viewmodel.WincheckViewModel;

/**
 * fragment_wincheck: the win-check screen. The fragment fills the list itself; the binding hands the view model and
 * the error presentation to the error layout (a failed check's error and retry), and shows the critical error's text
 * once the view model holds a check the server refused (errorLiveData).
 */
public class FragmentWincheckBinding2 extends FragmentWincheckBinding {

    /**
     * Five slots: 0 is the root, 1 the list, 2 the parent of the includes, and 3 and 4 the
     * included layouts, as the constructor casts them.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    static {
        // The layout names, the slots 3 and 4 and the two layout ids pair up by position, so the
        // three arrays must keep the same order and length.
        sIncludes.setIncludes(2, new String[]{"merge_error_layout", "merge_wincheck_critical_error_layout"}, new int[]{3, 4},
                new int[]{app.res2.LayoutIds.merge_error_layout, layouts.LayoutIds.mergeWincheckCriticalErrorLayout});
    }

    private final ListItemBinding errorLayout;

    private final MergeWincheckCriticalErrorLayoutBinding criticalErrorLayout;

    public FragmentWincheckBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private FragmentWincheckBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed field slots; executeBindings fills slot 0 with
        // errorLiveData.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        this.recyclerView.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[3];
        setContainedBinding(this.errorLayout);
        this.criticalErrorLayout = (MergeWincheckCriticalErrorLayoutBinding) bindings[4];
        setContainedBinding(this.criticalErrorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit; setViewModel uses 0x1 and setStateWrapper 0x2.
            mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return errorLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the error layout's own LiveData observers follow the same lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WincheckViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WincheckViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setStateWrapper(@Nullable ErrorPresentation stateWrapper) {
        this.mStateWrapper = stateWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0: the view model's errorLiveData.
        if (localFieldId != 0 || fieldId != app.branches.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the fields are read, so a setter called during the pass
            // raises its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        errorLayout.setViewModel(mViewModel);
        errorLayout.setContentModel(mStateWrapper);
        // Points the slot-0 observer at the current view model's errorLiveData; with no view
        // model, null is registered and nothing is observed.
        updateLiveDataRegistration(0, mViewModel != null ? mViewModel.getErrorLiveData() : null);
        // A view model whose errorLiveData holds a value shows the message; a null view model or a
        // null value hides it with GONE, which also frees its space.
        boolean critical = mViewModel != null && mViewModel.getErrorLiveData().getValue() != null;
        criticalErrorLayout.messageView.setVisibility(critical ? View.VISIBLE : View.GONE);
        // Runs last so the error layout binds at once with the values just handed to it.
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
