/*
 * Base data-binding class for a layout that wraps an included LinearPairBinding and keeps a
 * LoadingItem for subclasses.
 */
package app.ui.binding4;

import android.view.View;

import app.model.compare.LoadingItem;

public abstract class IncludeSyndicateBinding extends androidx.databinding.ViewDataBinding {

    public final LinearPairBinding includedBinding;

    protected LoadingItem viewModel;

    protected IncludeSyndicateBinding(Object bindingComponent, View root, int localFieldCount, LinearPairBinding includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
    }
}
