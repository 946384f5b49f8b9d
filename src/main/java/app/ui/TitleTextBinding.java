package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bet.badge.BetBadgeInProgress;

/**
 * Base with one text view. titleItemModel holds a BetBadgeInProgress once a subclass stores it.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

    public final TextView textView;

    protected BetBadgeInProgress titleItemModel;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
