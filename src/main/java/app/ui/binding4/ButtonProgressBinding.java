/*
 * Base data-binding class for a layout with an action button, a progress bar and a title. It keeps
 * the three views as public final fields, along with the bound CountErrorItem that subclasses set
 * and read when they rebind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.compare.CountErrorItem;

public abstract class ButtonProgressBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;

    public final ProgressBar progressBar;

    public final TextView titleView;

    protected CountErrorItem viewModel;

    protected ButtonProgressBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ProgressBar progressBar, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
