/*
 * Abstract data-binding base holding one public TextView, passed in by a subclass constructor, and
 * a protected ResultValue model field that a subclass can store and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.betting.selection.ResultValue;

public abstract class TitleBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected ResultValue model;

    protected TitleBindingBase(Object bindingComponent, View root, int localFieldCount
    ,
            TextView textView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.textView = textView;
    }
}
