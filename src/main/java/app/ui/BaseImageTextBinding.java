/*
 * Holds two image views and a text view of a layout as final fields for data binding, along with a
 * choice description that subclasses may store and bind; no setter for it exists at this level.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondImageView;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    protected app.items2.ChoiceDescription viewModel;

    /**
     * The superclass is constructed first, then each view is stored unchanged; both image views
     * share a type, so only the caller's order decides which becomes first.
     */
    protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView firstImageView
        , androidx.appcompat.widget.AppCompatImageView secondImageView
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

}
