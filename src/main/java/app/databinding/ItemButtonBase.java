/*
 * Abstract binding base for a single Button view and a nullable MoreResultsItem model. The
 * concrete subclass passes the button from its view lookup and sets the model through its own
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import results2.MoreResultsItem;

public abstract class ItemButtonBase extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Nullable
    protected MoreResultsItem viewModel;

    protected ItemButtonBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull Button button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
