/*
 * Abstract data-binding base for a layout with two text buttons, an image button and a title text
 * view, plus the LoadingViewModel that a subclass binds as the listener. The constructor passes
 * the binding object, root view and observed-field count to ViewDataBinding and keeps the four
 * views in final fields.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cancel.LoadingViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageButton closeButton;
    public final TextView titleView;

    /**
     * Starts as null and is assigned by a subclass, for example through
     * ActionButtonsBindingImpl.setListener.
     */
    protected LoadingViewModel listener;

    protected ActionButtonsBinding(Object obj, View view, int localFieldCount, Button button, Button button2, ImageButton imageButton, TextView textView) {
        super(obj, view, localFieldCount);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.closeButton = imageButton;
        this.titleView = textView;
    }
}
