/*
 * Abstract binding base for a card header with a badge image and a label. The subclass passes both
 * views from its view lookup, badge first and then label, and is responsible for setting the
 * nullable CollapsingHeaderItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.layout.CollapsingHeaderItem;

public abstract class ItemCardHeaderBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final TextView label;
    @Nullable
    protected CollapsingHeaderItem viewModel;

    protected ItemCardHeaderBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull AppCompatImageView badgeImage,
            final @NonNull TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.label = label;
    }
}
