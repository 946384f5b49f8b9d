/*
 * Holds a single action button and a bindable FilterAllItem for a button layout; the subclass
 * supplies the variable setter and the binding pass.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import filter.FilterAllItem;

public abstract class ModelButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @Bindable
    protected FilterAllItem model;

    protected ModelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
