/*
 * Abstract base holding the title view and the two buttons of a button row, plus the
 * ActionViewModel that subclasses bind. The constructor only hands the root to ViewDataBinding and
 * stores the views it is given, so a subclass must locate them first.
 */
package app.ui.binding4;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.syndicate6.ActionViewModel;

/**
 * An abstract binding for a layout with a title, a button and an image button.
 */
public abstract class ButtonRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final Button primaryButton;
    public final AppCompatImageButton closeButton;
    public final TextView titleView;
    // variables
    protected ActionViewModel viewModel;

    protected ButtonRowBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button primaryButton
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

}
