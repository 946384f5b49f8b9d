/*
 * Base data-binding class for a card with an icon and a title. It exposes the card, icon and title
 * views as public final fields and keeps the BoardsHeaderItem whose style a subclass applies to
 * the card.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.items.BoardsHeaderItem;

public abstract class CardIconBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialCardView cardView;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    protected BoardsHeaderItem viewModel;

    protected CardIconBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, AppCompatImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
