/*
 * Holds final references to the views of a one-time-code screen, all assigned once in the
 * constructor, plus a protected view-model slot for subclasses to fill. Nothing here binds values
 * or handles input; a concrete subclass supplies executeBindings and the other abstract members of
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.password.OtpViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.garrimex.loterie.user.ui.OtpEntryView;

public abstract class OtpBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final MaterialButton submitButton;
    public final Button resendButton;
    public final TextInputEditText codeInput;
    public final OtpEntryView otpEntry;
    public final RecyclerView resultList;
    public final TextView titleText;
    public final TextInputLayout codeLayout;
    public final TextInputLayout phoneLayout;
    public final TextView infoText;
    public final TextView errorText;
    public final TextView captionText;
    public final TextView subtitleText;
    public final TextView helpText;
    public final TextView timerText;
    /**
     * Starts null and nothing in this class assigns it, so a subclass must set it before a binding
     * pass reads it and must handle null until then.
     */
    protected OtpViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable slots a
     * subclass may register; the views are stored as given, without null checks, so they must all
     * come from the same inflated root.
     */
    protected OtpBinding(Object component, View root, int localFieldCount, Barrier barrier, MaterialButton submitButton, Button resendButton, TextInputEditText codeInput, OtpEntryView otpEntry, RecyclerView resultList, TextView titleText, TextInputLayout codeLayout, TextInputLayout phoneLayout, TextView infoText, TextView errorText, TextView captionText, TextView subtitleText, TextView helpText, TextView timerText) {
        super(component, root, localFieldCount);
        this.barrier = barrier;
        this.submitButton = submitButton;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.otpEntry = otpEntry;
        this.resultList = resultList;
        this.titleText = titleText;
        this.codeLayout = codeLayout;
        this.phoneLayout = phoneLayout;
        this.infoText = infoText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.helpText = helpText;
        this.timerText = timerText;
    }

}
