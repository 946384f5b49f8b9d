/*
 * Base for an activation screen binding: it keeps two buttons, an icon and two text views from the
 * inflated layout, and a protected ActivationViewModel that VerificationBinding sets and reads
 * while binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.activation.ActivationViewModel;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView messageText;
    /**
     * Null until a subclass setter runs; VerificationBinding null-checks it before each call.
     */
    protected ActivationViewModel viewModel;

    protected ProfileBindingBase(Object component, View root, int localFieldCount, Button primaryButton, Button secondaryButton, ImageView icon, TextView titleText, TextView messageText) {
        super(component, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
