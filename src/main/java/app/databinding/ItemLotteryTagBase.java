/*
 * Abstract binding base with no exposed views. It holds only a nullable DividerItemKind model, set
 * by the subclass, and forwards construction to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.draw3.DividerItemKind;

public abstract class ItemLotteryTagBase extends ViewDataBinding {
    @Nullable
    protected DividerItemKind viewModel;

    protected ItemLotteryTagBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
