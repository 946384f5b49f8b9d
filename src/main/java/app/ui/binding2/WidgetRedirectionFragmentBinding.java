/*
 * Binds the widget redirection page, which maps only its root. The constructor clears the root's
 * tag, registers the binding on it and schedules a rebind. The RedirectionViewModel comes in
 * through setVariable under the viewModel id, or directly through setViewModel, and is only
 * stored. executeBindings never reads it and just clears the dirty flag.
 */
package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bravovel.RedirectionViewModel;
import app.ids.BindingFlags;

/**
 * fragment_widget_redirection (WidgetRedirectionFragment): the fragment only routes its view model's events; no view is read.
 */
public class WidgetRedirectionFragmentBinding extends ViewDataBinding {

    @Nullable
    protected RedirectionViewModel viewModel;

    public WidgetRedirectionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, since no child view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private WidgetRedirectionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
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
        if (BindingFlags.viewModel == variableId) {
            // A non-null object of another type throws ClassCastException here. Any other id
            // returns false below, so the caller knows the variable was not taken.
            setViewModel((RedirectionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RedirectionViewModel viewModel) {
        this.viewModel = viewModel;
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
