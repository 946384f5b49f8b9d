/*
 * Abstract holder for one text view plus the BetBadgeCriteria a subclass binds. The constructor
 * forwards the component, root and field count to ViewDataBinding, then stores the view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bet.badge.BetBadgeCriteria;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView textView;

    protected BetBadgeCriteria textItemModel;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
