/*
 * Holds two text views and a SubscriptionHelpItem model field for a help row. TwoTextBindingImpl
 * supplies the views and fills mModel through setModel.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cyrilia.SubscriptionHelpItem;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Only stored; TwoTextBindingImpl does not read it when binding.
     */
    @Bindable
    protected SubscriptionHelpItem mModel;

    protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTextView
            , TextView secondTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
