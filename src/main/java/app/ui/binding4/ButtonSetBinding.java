/*
 * Base data-binding class for a layout with one action button. It holds a DisplayResultsItem and a
 * DisplayResultsFormatter, and requires subclasses to implement setCheckModel to supply the
 * formatter.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import filter.DisplayResultsItem;
import results.display.DisplayResultsFormatter;

public abstract class ButtonSetBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;

    protected DisplayResultsFormatter checkModel;

    protected DisplayResultsItem viewModel;

    protected ButtonSetBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setCheckModel(DisplayResultsFormatter displayResultsFormatter);
}
