/*
 * Abstract base for TicketCardBinding, holding a list.item BetItem and the card's seven views. The
 * subclass passes each view from its mapBindings slot, and its executeBindings updates the logo,
 * dateText, priceText and statusText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import list.item.BetItem;

public abstract class TicketListBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected BetItem viewModel;
    // views
    public final AppCompatImageView logoImage;
    /**
     * This and ticketRecycler are found by view id in the subclass and receive no bound values
     * from it.
     */
    public final TextView nameText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView dateText;
    public final MaterialCardView cardView;
    public final RecyclerView ticketRecycler;

    /**
     * Each view is stored as given. The parameter order differs from the field order, so a
     * subclass must match the arguments by position.
     */
    protected TicketListBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView cardView
        , AppCompatImageView logoImage
        , RecyclerView ticketRecycler
        , TextView nameText
        , TextView dateText
        , TextView priceText
        , TextView statusText
    ) {
            super(bindingComponent, root, localFieldCount);

        this.cardView=cardView;
        this.logoImage=logoImage;
        this.ticketRecycler=ticketRecycler;
        this.nameText=nameText;
        this.dateText=dateText;
        this.priceText=priceText;
        this.statusText=statusText;
    }
}
