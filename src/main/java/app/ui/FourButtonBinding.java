/*
 * Holds the four buttons of a board control row and the BoardControlButtons model that decides
 * which of them show and which are enabled. The subclass passes the buttons from its mapped view
 * array and fills mModel in setModel.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.title.BoardControlButtons;

public abstract class FourButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;

    @Bindable
    protected BoardControlButtons mModel;

    protected FourButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button firstButton
            , Button secondButton
            , Button thirdButton
            , Button fourthButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
}
