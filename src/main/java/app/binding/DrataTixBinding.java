/*
 * Holds the five views that a concrete binding passes in, together with the view model it keeps;
 * the subclass maps the layout, hands the views to this constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.dratatix.DrataTixViewModel;

/**
 * The bet confirmation dialog's binding (dialog_online_bet_confirmation): its two buttons, the
 * subscription image, the title and the prize summary, bound to a DrataTixViewModel.
 */
public abstract class DrataTixBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final AppCompatImageView subscriptionImage;
    public final TextView titleText;
    public final TextView prizeSummaryText;

    // variables
    protected DrataTixViewModel viewModel;

    /**
     * Each view is stored as given, with no null check, and localFieldCount goes straight to the
     * base class as the number of observable slots.
     */
    protected DrataTixBinding(Object bindingComponent, View root, int localFieldCount,
            Button cancelButton, Button confirmButton, AppCompatImageView subscriptionImage,
            TextView titleText, TextView prizeSummaryText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.subscriptionImage = subscriptionImage;
        this.titleText = titleText;
        this.prizeSummaryText = prizeSummaryText;
    }

    public abstract void setViewModel(@Nullable DrataTixViewModel viewModel);
}
