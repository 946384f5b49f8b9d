package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.draw3.DrawSectionTitleItem;

/**
 * Base exposing one public TextView, with a DrawSectionTitleItem model that the subclass stores and
 * binds.
 */
public abstract class TextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected DrawSectionTitleItem model;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount
    ,
            TextView textView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.textView = textView;
    }
}
