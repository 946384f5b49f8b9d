/*
 * Declares the views of a bet row as public final fields, along with a protected BetItem view
 * model, for a data-binding subclass to fill and bind. It holds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import list.item.BetItem;

/**
 * A finished bet's row of the my-bets list (item_my_bet_finished): the views EvtaVioAdapter's
 * BetViewHolder sets.
 */
public abstract class BetBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected BetItem viewModel;
    // views
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView sizeText;
    public final RecyclerView badgeRecycler;
    public final View buttonContainer;
    public final Button button;

    /**
     * The subclass passes each view by position, so the parameter order decides which view ends up
     * in which field.
     */
    protected BetBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView card
        , ImageView icon
        , TextView titleText
        , TextView subtitleText
        , TextView sizeText
        , RecyclerView badgeRecycler
        , View buttonContainer
        , Button button
    ) {
        // localFieldCount tells the binding base class how many observable slots the subclass may
        // register for change tracking.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sizeText = sizeText;
        this.badgeRecycler = badgeRecycler;
        this.buttonContainer = buttonContainer;
        this.button = button;
    }
}
