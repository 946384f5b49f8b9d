/*
 * Abstract binding that holds a SyndicateItem, a SyndicateTicketText card model and a title string
 * but exposes no views. Subclasses must implement the setters for card model and title;
 * SyndicateCardContainerBinding also adds setSyndicateItem and passes all three values on to an
 * included card binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.format.SyndicateTicketText;
import app.money.SyndicateItem;

public abstract class SyndicateBaseBinding extends ViewDataBinding {

    @Bindable
    protected SyndicateItem mSyndicateItem;
    @Bindable
    protected SyndicateTicketText mCardModel;
    @Bindable
    protected java.lang.String mSyndicateTitle;

    /**
     * No views are passed in, so a subclass reaches its layout only through its own fields.
     */
    protected SyndicateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCardModel(@Nullable SyndicateTicketText cardModel);

    public abstract void setSyndicateTitle(@Nullable java.lang.String syndicateTitle);
}
