/*
 * Binds the syndicate flow overview with a single dirty flag instead of bit masks, and drives an
 * included price-card binding, header, from the same view model. Setting the view model, any
 * observed change or invalidateAll marks the binding dirty. executeBindings then updates the
 * progress bar from the view model's LiveData and runs the header's pending bindings.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding3.ViewBindingAdapter;
import app.res2.BR;
import app.state.ErrorPresentation;
import app.ui.binding4.ListFooterBinding;
import cz.garrimex.loterie.R;
import syndicate.flow.SyndicateFlowViewModel;

/**
 * fragment_flow_overview: the overview of the syndicate flow. The syndicate's rows, the price card (the view model
 * as its card model: the total price, and the button that creates the syndicate) and the progress bar while the
 * syndicate is sent.
 */
public class FragmentFlowOverviewBindingImpl extends ListFooterBinding {
    @NonNull
    private final ProgressBar progressBar;
    private boolean dirty = true;

    public FragmentFlowOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1, new LayoutPriceOverlayBindingImpl(bindingComponent, root.findViewById(R.id.flowOverviewPrice)),
                root.findViewById(R.id.flowOverviewList));
        progressBar = root.findViewById(R.id.flowOverviewProgress);
        // Hands header to setContainedBinding as the binding contained in this one.
        setContainedBinding(header);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ErrorPresentation item) {
        // The item is only stored: setting it alone marks nothing dirty and triggers no rebind.
        this.mItem = item;
    }

    public void setViewModel(@Nullable SyndicateFlowViewModel viewModel) {
        this.mViewModel = viewModel;
        // The same view model also serves as the header's card model.
        header.setCardModel(viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SyndicateFlowViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header can observe its own LiveData too.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed change, whatever its slot, marks the binding dirty. Returning true requests
        // a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before binding, so a change that arrives during binding marks it dirty
            // again.
            dirty = false;
        }
        SyndicateFlowViewModel model = mViewModel;
        LiveData<Boolean> sending = model == null ? null : model.getLiveData();
        updateLiveDataRegistration(0, sending);
        // Shown only when the LiveData holds TRUE. No view model, or a null value, hides the
        // progress bar.
        ViewBindingAdapter.setVisible(progressBar, sending != null && Boolean.TRUE.equals(sending.getValue()));
        executeBindingsOn(header);
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Pending when either this binding or the header has work left.
        return dirty || header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        header.invalidateAll();
        requestRebind();
    }
}
