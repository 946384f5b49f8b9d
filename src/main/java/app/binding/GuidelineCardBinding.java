/*
 * Base for TicketCardGuidelineBinding, which supplies the resolved views through this constructor
 * and fills viewModel in setViewModel; that class's executeBindings then reads the ticket from it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import bet.items.BetItem;

/**
 * Holds the BetItem and the card, guideline, logo and two texts of its layout.
 */
public abstract class GuidelineCardBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected BetItem viewModel;
    // views
    public final TextView titleText;
    public final AppCompatImageView logoImage;
    /**
     * This only positions the other views; TicketCardGuidelineBinding binds no value to it.
     */
    public final Guideline guideline;
    public final MaterialCardView cardView;
    public final TextView subtitleText;

    /**
     * Arguments are stored as passed, and the subclass decides which mapBindings slot feeds each
     * one.
     */
    protected GuidelineCardBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView cardView
        , Guideline guideline
        , AppCompatImageView logoImage
        , TextView titleText
        , TextView subtitleText
    ) {
            super(bindingComponent, root, localFieldCount);

        this.cardView=cardView;
        this.guideline=guideline;
        this.logoImage=logoImage;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
    }
}
