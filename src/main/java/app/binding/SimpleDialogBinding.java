package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bet.items.HeaderItem;

/**
 * The favourite list's header row (layout item_my_favourite_bet_header): the button that opens the
 * filters, which SummaryAdapter reads.
 */
public abstract class SimpleDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @Bindable
    protected HeaderItem mItem;

    protected SimpleDialogBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
    }

    public abstract void setItem(@Nullable HeaderItem item);
}
