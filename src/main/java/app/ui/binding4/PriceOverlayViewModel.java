package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.syndicate4.TypeAndShareViewModel;

/**
 * The share stepper in the footer of the type-and-share step (TicketListBinding2's layout_shares_control_solid), bound
 * to the step's view model.
 */
public abstract class PriceOverlayViewModel extends ViewDataBinding {
    protected PriceOverlayViewModel(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setListViewModel(@Nullable TypeAndShareViewModel listViewModel);
}
