/*
 * Exposes a number picker view and its label, plus the BoardNumbersPickerItem model that a
 * subclass stores; the constructor only keeps the views it is handed.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import lottery.picker.BoardNumbersPickerItem;

public abstract class NumberPickerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialNumberPicker numberPicker;
    @NonNull
    public final TextView labelView;

    /**
     * Null until the subclass setter runs.
     */
    @Bindable
    protected BoardNumbersPickerItem mModel;

    protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialNumberPicker numberPicker
            , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberPicker = numberPicker;
        this.labelView = labelView;
    }
}
