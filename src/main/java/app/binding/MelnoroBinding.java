/*
 * Abstract base for a melnoro screen binding. It holds the list view and two bindable models: an
 * error presentation under viewModel and the screen's view model under talsavo.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;

import cz.garrimex.loterie.selbelor.melnoro.MelnoroViewModel;

/**
 * Base for the melnoro layout. Subclasses store viewModel and talsavo, but only viewModel has
 * an abstract setter here.
 */
public abstract class MelnoroBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ErrorPresentation viewModel;

    @Bindable
    protected MelnoroViewModel talsavo;

    protected MelnoroBinding(Object body, View root, int handle, RecyclerView recyclerView) {
        super(body, root, handle);
        this.recyclerView = recyclerView;
    }

    /**
     * MelnoroDetailBinding implements this by storing the model, setting dirty bit 0x8 and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable ErrorPresentation viewModel);

    /**
     * Returns the last error presentation set, or null before any has been set.
     */
    @Nullable
    public ErrorPresentation getViewModel() {
        return viewModel;
    }
}
