/*
 * Abstract binding base for the ticket info layout. It stores two icons, the root layout and a
 * label passed in by a subclass, and declares no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * BetSummaryBinding holds one of these as an included layout and shows or hides its root according
 * to the bet state.
 */
public abstract class TicketInfoBinding extends ViewDataBinding {

    /**
     * All four view fields are final, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelView;

    /**
     * melveDorIcon becomes firstIcon, bindIcon secondIcon, melveDorTicketInfoView rootLayout and
     * bindLabel labelView. Callers must pass them in this order.
     */
    protected TicketInfoBinding(
            Object body,
            View root,
            int handle,
            AppCompatImageView melveDorIcon,
            AppCompatImageView bindIcon,
            ConstraintLayout melveDorTicketInfoView,
            TextView bindLabel
    ) {
        super(body, root, handle);
        this.firstIcon = melveDorIcon;
        this.secondIcon = bindIcon;
        this.rootLayout = melveDorTicketInfoView;
        this.labelView = bindLabel;
    }
}
