/*
 * Abstract base for a rename form: it stores the submit button, the text field with its Material
 * input layout, a clear button, a progress bar and a message view, plus the
 * RenameSyndicateViewModel a subclass binds. The localFieldCount argument goes straight to
 * ViewDataBinding and sets how many observer slots a subclass may register. The views must already
 * be located when this constructor runs.
 */
package app.ui.binding4;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.rename.RenameSyndicateViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An abstract binding for a form with a text input, a button, an image button and a progress bar.
 */
public abstract class InputFormBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final Button primaryButton;
    public final TextInputEditText inputField;
    public final AppCompatImageButton clearButton;
    public final ProgressBar progressBar;
    public final TextInputLayout inputLayout;
    public final TextView messageView;
    // variables
    protected RenameSyndicateViewModel viewModel;

    protected InputFormBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button primaryButton
        , com.google.android.material.textfield.TextInputEditText inputField
        , androidx.appcompat.widget.AppCompatImageButton clearButton
        , android.widget.ProgressBar progressBar
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , android.widget.TextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
        this.messageView = messageView;
    }

}
