/*
 * Abstract data-binding base for a sheet layout made of two buttons, two icons, a divider, a
 * constraint container and two text labels. The protected constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view in a final
 * public field, so the subclass decides which inflated view fills which slot. The protected
 * listener field holds the RatingViewModel that FilterSheetBindingImpl routes clicks to; it stays
 * null until set.
 */
package app.filter.binding;

import app.rating.RatingViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FilterSheetBinding extends ViewDataBinding {
    protected RatingViewModel listener;

    public final Button firstButton;

    public final Button secondButton;

    public final ImageView firstIcon;

    public final View divider;

    public final ImageView secondIcon;

    public final ConstraintLayout rootLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    protected FilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, Button button2, ImageView imageView, View view, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.firstIcon = imageView;
        this.divider = view;
        this.secondIcon = imageView2;
        this.rootLayout = constraintLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
    }
}
