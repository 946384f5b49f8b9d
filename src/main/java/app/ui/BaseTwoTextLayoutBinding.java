/*
 * Holds two text views for data binding plus a duration item that subclasses set and bind; no
 * setter or rebind logic lives at this level.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    // variables
    protected app.board.items.DurationItem viewModel;

    /**
     * Both arguments share a type, so nothing but the caller's order decides which one becomes the
     * first text view.
     */
    protected BaseTwoTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

}
