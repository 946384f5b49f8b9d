/*
 * Abstract binding base for a row that exposes no views of its own, only a nullable
 * SpecialPrizeItem model for the subclass to set and read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.draw3.SpecialPrizeItem;

public abstract class ItemDrawInfoBase extends ViewDataBinding {
    @Nullable
    protected SpecialPrizeItem viewModel;

    protected ItemDrawInfoBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
