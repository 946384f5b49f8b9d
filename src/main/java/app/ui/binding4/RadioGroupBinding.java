/*
 * Declares the views of a labelled group of two material radio buttons and the bindable SortItem
 * the group shows; it holds only view references and the variable.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.compare.SortItem;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    public final MaterialRadioButton firstButton;
    @NonNull
    public final RadioGroup group;
    @NonNull
    public final MaterialRadioButton secondButton;
    @NonNull
    public final TextView label;
    @Bindable
    protected SortItem viewModel;

    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialRadioButton firstButton, RadioGroup group, MaterialRadioButton secondButton, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.group = group;
        this.secondButton = secondButton;
        this.label = label;
    }
}
