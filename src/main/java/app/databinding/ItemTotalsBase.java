/*
 * Abstract binding base for a totals row with a title and an amount TextView. The constructor
 * takes the title first and then the amount, and a nullable JackpotItem model is left for the
 * subclass to set and read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layout.JackpotItem;

public abstract class ItemTotalsBase extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView titleText;
    @Nullable
    protected JackpotItem viewModel;

    protected ItemTotalsBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull TextView titleText,
            final @NonNull TextView amountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
    }
}
