/*
 * Holds the card layout's container, icon, title and subtitle views, plus the protected
 * SoftInfoViewModel that CardBinding sets and reads. The constructor stores the views as given.
 * CardBinding passes the icon from slot 2, the title from slot 1 and the subtitle from slot 3.
 */
package app.ui.binding;

import app.softinfo.SoftInfoViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView iconView;
    protected SoftInfoViewModel item;
    public final TextView subtitleView;
    public final TextView titleView;

    protected CardBindingBase(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, ImageView imageView, TextView titleTextView, TextView subtitleTextView) {
        super(bindingComponent, view, localFieldCount);
        this.container = constraintLayout;
        this.iconView = imageView;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
    }
}
