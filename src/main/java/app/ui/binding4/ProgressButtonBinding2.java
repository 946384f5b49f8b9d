/*
 * Declares the action button and the bindable NextPageItem for a layout that swaps the button with
 * a progress indicator; the subclass owns the indicator and the flag logic.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.compare.NextPageItem;

public abstract class ProgressButtonBinding2 extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @Bindable
    protected NextPageItem buttonState;

    protected ProgressButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
