/*
 * Abstract binding for a syndicate card layout with a progress bar and four TextViews for amount,
 * name, price and status. It keeps the same three bindable values as SyndicateBaseBinding, and its
 * three abstract setters let a holder such as SyndicateCardContainerBinding push values into it
 * without knowing the concrete class. A subclass fills the view fields through the constructor and
 * turns the values into view state.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.format.SyndicateTicketText;
import app.money.SyndicateItem;

public abstract class SyndicateCardBaseBinding extends ViewDataBinding {

    @Bindable
    protected SyndicateItem mSyndicateItem;
    @Bindable
    protected SyndicateTicketText mCardModel;
    @Bindable
    protected java.lang.String mSyndicateTitle;

    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * Views arrive as already mapped objects; SyndicateCardBinding2 takes them from binding slots
     * 6, 7, 5, 4 and 2.
     */
    protected SyndicateCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView amountText
        , android.widget.TextView nameText
        , android.widget.TextView priceText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.amountText = amountText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    /**
     * SyndicateCardContainerBinding calls this from its executeBindings, so a concrete card must
     * mark the item dirty here for the change to be drawn.
     */
    public abstract void setSyndicateItem(@Nullable SyndicateItem syndicateItem);

    public abstract void setCardModel(@Nullable SyndicateTicketText cardModel);

    public abstract void setSyndicateTitle(@Nullable java.lang.String syndicateTitle);
}
