/*
 * Abstract holder for a layout with one TextView and the SyndicateCountItem it shows. The subclass
 * passes the view in, and its setModel writes the model field.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.compare.SyndicateCountItem;

public abstract class QuantityTextBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView textView;


    protected QuantityTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @Nullable
    protected SyndicateCountItem model;

}
