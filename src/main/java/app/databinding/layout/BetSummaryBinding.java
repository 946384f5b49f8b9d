/*
 * Declares the views of a bet summary layout and a slot for its LifecycleScreen view model: one
 * confirm button and two text views. The concrete binding supplies the views through the
 * constructor and implements setViewModel.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.state.LifecycleScreen;

public abstract class BetSummaryBinding extends ViewDataBinding {

    protected BetSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, TextView amountText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    public final AppCompatButton confirmButton;

    public final TextView amountText;

    public final TextView statusText;

    protected LifecycleScreen viewModel;

    /**
     * Implementations store the model and schedule a rebind, so later clicks reach it.
     */
    public abstract void setViewModel(LifecycleScreen viewModel);

}
