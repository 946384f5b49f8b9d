/*
 * Holds a button, an image and a text view of one layout, plus a DefaultBettingMode model field,
 * all set by a subclass. The views are final and non-null once the constructor has run.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.sort.DefaultBettingMode;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    @Bindable
    protected DefaultBettingMode mModel;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , ImageView imageView
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }
}
