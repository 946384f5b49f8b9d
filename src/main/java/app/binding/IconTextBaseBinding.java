/*
 * Keeps a title TextView and start and end icons as final public fields. A subclass constructor
 * sets them once and passes localFieldCount on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    public final AppCompatImageView startIcon;

    public final AppCompatImageView endIcon;

    public final TextView titleText;

    protected IconTextBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView startIcon, AppCompatImageView endIcon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
    }

}
