package app.ui.binding4;

import android.view.View;

import app.format.SyndicateTicketText;
import app.money.SyndicateItem;

/**
 * Base with no view fields; setItem takes the card's texts (itemModel), as CylalixAdapter sets them.
 */
public abstract class FragmentBinding extends androidx.databinding.ViewDataBinding {

    protected SyndicateTicketText itemModel;
    protected SyndicateItem listModel;
    protected String query;

    public abstract void setItem(@androidx.annotation.Nullable SyndicateTicketText model);
    public abstract void setQuery(@androidx.annotation.Nullable String model);

    protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
