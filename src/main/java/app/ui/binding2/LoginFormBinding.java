/*
 * Declares the typed views of the login form layout and its bindable LoginViewModel, for
 * LoginFormBindingImpl to fill in and bind. The constructor stores each view and the included
 * OtpLayoutBinding in a final field once. It leaves viewModel null until a setter assigns it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login2.LoginViewModel;

public abstract class LoginFormBinding extends ViewDataBinding
{
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final OtpLayoutBinding otpLayout;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final NestedScrollView scrollView;
    @Bindable
    protected LoginViewModel viewModel;
    /**
     * Arguments arrive in the order LoginFormBindingImpl passes them, not in field order.
     * localFieldCount is 7 there and sizes the observed slots in ViewDataBinding.
     */
    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount,
        Button confirmButton, Button resendButton, Button cancelButton,
        TextInputEditText passwordInput, TextInputEditText codeInput, OtpLayoutBinding otpLayout,
        NestedScrollView scrollView, TextInputLayout passwordLayout, TextInputLayout codeLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.cancelButton = cancelButton;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.otpLayout = otpLayout;
        this.scrollView = scrollView;
        this.passwordLayout = passwordLayout;
        this.codeLayout = codeLayout;
    }
}
