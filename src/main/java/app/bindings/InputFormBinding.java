/*
 * Abstract data-binding base for a text-entry form: a submit button, a Material text field inside
 * its TextInputLayout, a clear image button and a text view. The constructor forwards the binding
 * object, root view and field count to ViewDataBinding and keeps the views in final fields.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import subscription3.SubscriptionNameViewModel;

public abstract class InputFormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextInputEditText inputField;
    public final ImageButton clearButton;
    public final TextView errorText;
    public final TextInputLayout inputLayout;

    /**
     * The SubscriptionNameViewModel that a subclass binds. It is null until set, and subclasses
     * must check for null before using it.
     */
    protected SubscriptionNameViewModel viewModel;

    protected InputFormBinding(Object obj, View view, int localFieldCount, Button button, TextInputEditText textInputEditText, ImageButton imageButton, TextView textView, TextInputLayout textInputLayout) {
        super(obj, view, localFieldCount);
        this.submitButton = button;
        this.inputField = textInputEditText;
        this.clearButton = imageButton;
        this.errorText = textView;
        this.inputLayout = textInputLayout;
    }
}
