/*
 * Holds a container radio button and a text view for data binding, with a price option model set
 * by subclasses; RadioTagCardBinding uses it to color the radio button.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRadioTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final cz.garrimex.loterie.core.ui.custom.ContainerRadioButton radioButton;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    protected app.items2.SingleChoiceOptionForPrice viewModel;

    /**
     * Views arrive already cast by the subclass; the superclass constructor runs before either is
     * stored.
     */
    protected BaseRadioTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cz.garrimex.loterie.core.ui.custom.ContainerRadioButton radioButton
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.textView = textView;
    }

}
