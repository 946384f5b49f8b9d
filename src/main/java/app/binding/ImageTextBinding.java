/*
 * Abstract data-binding base for a layout with an icon image and a title text; subclasses pass
 * both views to the constructor, which keeps them as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final TextView title;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

}
