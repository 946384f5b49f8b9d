/*
 * Base binding pairing a BetErrorViewModel with one button and two text views; ScrollActionBinding
 * resolves the views and sends the button's click to the view model.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import betting2.BetErrorViewModel;

public abstract class ButtonTextsBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected BetErrorViewModel viewModel;
    // views
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView titleText;

    /**
     * The subclass passes the resolved views, and they are stored without any null check.
     */
    protected ButtonTextsBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , TextView titleText
        , TextView subtitleText
    ) {
            super(bindingComponent, root, localFieldCount);

        this.actionButton=actionButton;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
    }
}
