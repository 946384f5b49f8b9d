/*
 * Abstract binding for a layout with one label TextView, holding a bindable PlaceholderItem in
 * mTextModel for subclasses to set.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.syndicate5.PlaceholderItem;

public abstract class TextBaseBinding extends ViewDataBinding {

    @Bindable
    protected PlaceholderItem mTextModel;

    @NonNull
    public final android.widget.TextView label;

    /**
     * The subclass supplies the label view; TextCardBinding takes it from slot 1.
     */
    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
