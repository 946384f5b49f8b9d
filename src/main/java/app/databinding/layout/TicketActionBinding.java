/*
 * Declares the views of a ticket action layout and a TicketActionHandler slot. The views are a
 * primary button, a secondary button, a title and a subtitle. The concrete binding fills the slot
 * through setViewModel.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ticket.TicketActionHandler;

public abstract class TicketActionBinding extends ViewDataBinding {

    protected TicketActionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TextView titleText;

    public final TextView subtitleText;

    protected TicketActionHandler viewModel;

    /**
     * Implementations store the handler that receives the two buttons' clicks.
     */
    public abstract void setViewModel(TicketActionHandler viewModel);

}
