/*
 * Holds one text view for data binding and a cancelled-bet badge model stored by subclasses;
 * SingleTextCardBinding keeps that model without binding it to the text.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView textView;
    // variables
    protected bet.badge.BetBadgeCancelled viewModel;

    protected BaseSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
