/*
 * Abstract base of the win-check binding. It keeps the final recyclerView passed in at
 * construction and the two bound variables in protected fields. Subclasses implement the setters,
 * and the getters simply return those fields, so they return whatever a subclass stored there,
 * null by default.
 */
package app.wincheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import app.wincheck.viewmodel.WincheckViewModel;

/**
 * The win-check screen's binding (fragment_wincheck): the result list, the screen's view model and
 * the error presentation the screen hands in.
 */
public abstract class FragmentWincheckBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected WincheckViewModel mViewModel;

    @Nullable
    protected ErrorPresentation mStateWrapper;

    /**
     * localFieldCount is passed on to ViewDataBinding, which sizes its observed-field slots by it.
     */
    protected FragmentWincheckBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable WincheckViewModel viewModel);

    @Nullable
    public WincheckViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setStateWrapper(@Nullable ErrorPresentation stateWrapper);

    @Nullable
    public ErrorPresentation getStateWrapper() {
        return mStateWrapper;
    }
}
