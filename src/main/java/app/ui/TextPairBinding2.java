/*
 * Abstract holder for a label and a value text plus the BetBadge a subclass binds. The constructor
 * passes the component, root and field count to ViewDataBinding and stores both views.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bet.badge.BetBadge;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;

    protected BetBadge itemModel;

    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

}
