/*
 * Base data-binding class for a layout with an icon and a title. It stores both views as public
 * final fields and keeps the bound FilterCategoryItem for subclasses to read while rebinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import filter.FilterCategoryItem;

public abstract class ImageTextItemBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconView;

    public final TextView titleView;

    protected FilterCategoryItem viewModel;

    protected ImageTextItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
