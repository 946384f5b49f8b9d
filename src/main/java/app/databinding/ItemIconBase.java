/*
 * Abstract binding base for a row holding one ImageView and a nullable FixedViewTypeItem model.
 * The subclass finds the image in its layout, passes it up and is responsible for setting the
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.draw3.FixedViewTypeItem;

public abstract class ItemIconBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @Nullable
    protected FixedViewTypeItem viewModel;

    protected ItemIconBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull ImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }
}
