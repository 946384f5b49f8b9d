/*
 * Abstract data-binding base holding one public TextView and a SubHeaderItem model; a subclass
 * supplies the mapped TextView and fills the model through its own setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.layout.SubHeaderItem;

public abstract class LabelBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected SubHeaderItem model;

    protected LabelBindingBase(Object bindingComponent, View root, int localFieldCount
    ,
            TextView textView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.textView = textView;
    }
}
