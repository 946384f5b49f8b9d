package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bet.badge.BetBadgeRank4;

/**
 * Base with one text view. titleItemModel holds a BetBadgeRank4 once a subclass stores it.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

    public final TextView textView;

    protected BetBadgeRank4 titleItemModel;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
