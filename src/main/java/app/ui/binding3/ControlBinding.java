package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Row of the lottery detail's control list (item_lottery_control): one button whose label
 * ControlAdapter sets from the ControlState. The layout binds no variable.
 */
public abstract class ControlBinding extends ViewDataBinding {

    @NonNull
    public final Button controlButton;

    protected ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button controlButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlButton = controlButton;
    }
}
