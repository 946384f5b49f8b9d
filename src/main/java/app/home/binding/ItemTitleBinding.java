/*
 * Abstract binding base for a title row that holds the root layout, leading and trailing icons, a
 * title text and the bound TileItem; the constructor only stores the views, and ItemTitleView
 * supplies the binding logic.
 */
package app.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.draw.tile.TileItem;

public abstract class ItemTitleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Set through ItemTitleView.setItemData; its text title is what fills titleText.
     */
    protected TileItem mItemData;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
    }
}
