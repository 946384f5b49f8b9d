/*
 * Abstract base holding a list.item ErrorItem plus a title and two buttons, all filled by the
 * constructor of TicketTitleBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import list.item.ErrorItem;

public abstract class TwoButtonTextBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected ErrorItem viewModel;
    // views
    public final Button secondButton;
    public final Button firstButton;
    public final TextView titleText;

    /**
     * firstButton is the first view argument; TicketTitleBinding passes slot 3 there and slot 2 as
     * secondButton.
     */
    protected TwoButtonTextBinding(Object bindingComponent, View root, int localFieldCount
        , Button firstButton
        , Button secondButton
        , TextView titleText
    ) {
            super(bindingComponent, root, localFieldCount);

        this.firstButton=firstButton;
        this.secondButton=secondButton;
        this.titleText=titleText;
    }
}
