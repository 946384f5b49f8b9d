/*
 * Abstract data-binding base holding one public TextView and a StaticHeaderItem model; a subclass
 * passes in the mapped TextView and stores the model through its own setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.layout.StaticHeaderItem;

public abstract class TextOnlyBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected StaticHeaderItem model;

    protected TextOnlyBindingBase(Object bindingComponent, View root, int localFieldCount
    ,
            TextView textView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.textView = textView;
    }
}
