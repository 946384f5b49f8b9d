/*
 * Holds the views of a footer row, which are an action button, an image and two text views, plus
 * the FooterItem a subclass stores in mModel. The subclass constructor passes in views it found by
 * id, and nothing in this class writes to them.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bet.items.FooterItem;

public abstract class ImageButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Null until the subclass setter stores a FooterItem.
     */
    @Bindable
    protected FooterItem mModel;

    protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , AppCompatImageView imageView
            , TextView firstTextView
            , TextView secondTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
