/*
 * Holds the bound TextView and the protected RatingItem that SingleTextBinding sets and reads. The
 * constructor stores the view and forwards the rest to ViewDataBinding.
 */
package app.form;

import rating.RatingItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    protected RatingItem binder;
    public final TextView textView;

    protected SingleTextBindingBase(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }
}
