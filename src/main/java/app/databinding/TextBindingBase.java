package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.draw3.SectionTitleItem;

/**
 * Base exposing one public TextView, with a SectionTitleItem model that the subclass stores and
 * binds.
 */
public abstract class TextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected SectionTitleItem model;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount
    ,
            TextView textView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.textView = textView;
    }
}
