/*
 * Declares seven text views for a ticket details layout (title, subtitle, price, count, date,
 * status and note) and the bindable SyndicateDescriptionItem they show. It keeps only view
 * references and the variable; the subclass decides which texts are filled from the item.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.items.SyndicateDescriptionItem;

public abstract class TicketDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView noteText;
    /**
     * In the subclass shown, only the count and note texts are filled from this item; the other
     * five are not set by the binding.
     */
    @Bindable
    protected SyndicateDescriptionItem ticketInfo;

    protected TicketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, TextView priceText, TextView countText, TextView dateText,
        TextView statusText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
    }
}
