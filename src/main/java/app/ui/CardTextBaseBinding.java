/*
 * Abstract holder for a label and a value text plus the SubscriptionDrawDateItem a subclass binds.
 * The constructor passes the component, root and observed-field count to ViewDataBinding, then
 * stores both views.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.board.items.SubscriptionDrawDateItem;

public abstract class CardTextBaseBinding extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;

    protected SubscriptionDrawDateItem cardTextModel;

    protected CardTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

}
