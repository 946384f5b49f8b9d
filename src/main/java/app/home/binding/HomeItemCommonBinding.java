package app.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.draw.tile.TileItem;

/**
 * Abstract base for the item part that every homepage tile includes (merge_homepage_item_common):
 * the tile's value text. The tile bindings pass their item down through setItemData.
 */
public abstract class HomeItemCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView textHomepageValue;

    protected TileItem mItemData;

    protected HomeItemCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textHomepageValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textHomepageValue = textHomepageValue;
    }

    public abstract void setItemData(@Nullable TileItem item);
}
