/*
 * Abstract binding base for a header item that keeps the root layout, an image and the nested
 * common-item binding, plus the bound TileItem; the constructor only stores the views.
 */
package app.home.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.draw.tile.TileItem;

public abstract class HomeHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Nested binding of the shared item layout; HomeHeaderView hands it the item data and
     * lifecycle owner.
     */
    @NonNull
    public final HomeItemCommonBinding commonItem;

    protected TileItem mItemData;

    protected HomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView imageView, HomeItemCommonBinding commonItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.commonItem = commonItem;
    }
}
