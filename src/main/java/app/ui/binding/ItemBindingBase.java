package app.ui.binding;

import app.cyvedex.CyveDexViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the item layout. TicketItemBinding binds the CyveDexViewModel item but updates only
 * the label.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final ImageView icon;
    protected CyveDexViewModel item;
    public final TextView label;

    protected ItemBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.icon = imageView;
        this.label = textView;
    }
}
