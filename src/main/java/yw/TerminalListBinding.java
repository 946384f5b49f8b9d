/*
 * Binds a layout whose root view is itself the RecyclerView, and holds an error resolver that
 * callers set and read back without the binding using it.
 */
package yw;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ManualEntryBinding;
import xj.ErrorResolver;

/** fragment_my_terminal_list: my terminal bets' list (recyclerView, filled by the fragment); variable errorResolver. */
public class TerminalListBinding extends ManualEntryBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private ErrorResolver errorResolver;

    public TerminalListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The cast requires the root of the layout to be a RecyclerView; any other root throws
        // ClassCastException here.
        recyclerView = (RecyclerView) root;
        setRootTag(root);
    }

    @Nullable
    public ErrorResolver getErrorResolver() {
        return errorResolver;
    }

    public void setErrorResolver(@Nullable ErrorResolver errorResolver) {
        this.errorResolver = errorResolver;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The viewModel id is reported as handled, but its value is not stored; the error resolver
        // can be set only through its own setter.
        return variableId == app.res2.BR.viewModel;
    }
}
