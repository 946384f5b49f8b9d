/*
 * Abstract binding base for a row that embeds the special prize paging controls as a nested
 * binding. The subclass passes the included binding object up, and a nullable
 * SpecialPrizePagingItem model is kept for the subclass to set.
 */
package app.databinding;

import databinding.LayoutSpecialPrizePagingControlsBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.draw3.SpecialPrizePagingItem;

public abstract class ItemPrizePagingBase extends ViewDataBinding {
    @NonNull
    public final LayoutSpecialPrizePagingControlsBinding pagingControls;
    @Nullable
    protected SpecialPrizePagingItem viewModel;

    protected ItemPrizePagingBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull LayoutSpecialPrizePagingControlsBinding pagingControls
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pagingControls = pagingControls;
    }
}
