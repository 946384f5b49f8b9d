/*
 * Abstract binding base for an amount row. It keeps the value TextView passed in by a subclass and
 * a nullable DateHeaderItem view model, which the subclass setter fills and its rebind reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layout.DateHeaderItem;

public abstract class ItemAmountBase extends ViewDataBinding {
    @NonNull
    public final TextView valueText;
    @Nullable
    protected DateHeaderItem viewModel;

    protected ItemAmountBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }
}
