/*
 * Base binding pairing an UpdatesViewModel with one button and two text views; ScrollButtonBinding
 * resolves the views and sends the button's click to the view model.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lanvono.UpdatesViewModel;

public abstract class ButtonTwoTextBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected UpdatesViewModel viewModel;
    // views
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView titleText;

    /**
     * The subclass passes the resolved views, and they are stored without any null check.
     */
    protected ButtonTwoTextBinding(Object bindingComponent, View root, int localFieldCount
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
