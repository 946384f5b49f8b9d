/*
 * Holds the four views of a number-picker dialog and the LotteryPushViewModel shared with its
 * concrete binding. A subclass finds the views first and passes them to the constructor, which
 * stores each one once in a final field.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;
import app.timepicker.LotteryPushViewModel;

public abstract class BindingBase extends ViewDataBinding {

    public final Button cancelButton;

    public final Button confirmButton;

    public final MaterialNumberPicker numberPicker;

    public final TextView titleView;

    /**
     * View Model
     */
    protected LotteryPushViewModel viewModel;

    /**
     * Runs once per inflation. The views must already be located, because the fields are final and
     * are never reassigned.
     */
    protected BindingBase(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button cancelButton,
            Button confirmButton,
            MaterialNumberPicker numberPicker,
            TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.numberPicker = numberPicker;
        this.titleView = titleView;
    }
}
