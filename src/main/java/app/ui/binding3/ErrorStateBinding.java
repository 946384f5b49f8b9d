/*
 * Holds typed references to the views of an error or update dialog layout, so callers reach them
 * without lookups, and keeps a slot for an UpdateDialogViewModel. It is abstract: a concrete
 * subclass finds the views in the inflated layout, passes them through the constructor and does
 * the binding work it inherits from ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.update.ui.UpdateDialogViewModel;

/**
 * Fifteen view handles and an UpdateDialogViewModel variable. The three Group fields are
 * ConstraintLayout groups that set visibility for the views they reference as a set.
 */
public abstract class ErrorStateBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final Button dismissButton;

    @NonNull
    public final Group actionGroup;

    @NonNull
    public final Group messageGroup;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView captionText;

    /**
     * Protected and without a setter in this class, so only a subclass can assign it; nothing in
     * this class reads it.
     */
    protected UpdateDialogViewModel viewModel;

    protected ErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton, Button tertiaryButton, Button dismissButton,
        Group actionGroup, Group messageGroup, Group detailsGroup, ProgressBar loadingIndicator,
        TextView titleText, TextView messageText, TextView subtitleText, TextView actionText,
        TextView footerText, TextView hintText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.dismissButton = dismissButton;
        this.actionGroup = actionGroup;
        this.messageGroup = messageGroup;
        this.detailsGroup = detailsGroup;
        this.loadingIndicator = loadingIndicator;
        this.titleText = titleText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.captionText = captionText;
    }
}
