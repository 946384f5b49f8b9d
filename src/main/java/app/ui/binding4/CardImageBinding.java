/*
 * Abstract holder for a card with a menu image button, a title and a value TextView, plus the
 * AddonLotteryItem shown in it. A subclass resolves these views and passes them in.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ticket.items.AddonLotteryItem;

public abstract class CardImageBinding extends ViewDataBinding {


    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;


    /**
     * The menu button comes before the card view in the parameter list, unlike the field order, so
     * subclasses must pass them in this order.
     */
    protected CardImageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton menuButton, MaterialCardView cardView, TextView titleView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Nullable
    protected AddonLotteryItem model;

}
