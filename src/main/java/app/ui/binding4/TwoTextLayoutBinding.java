/*
 * Abstract base holding a title text view and a subtitle text view, plus the SyndicateSizeItem a
 * subclass stores in viewState.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import app.ticket.items.SyndicateSizeItem;

public abstract class TwoTextLayoutBinding extends androidx.databinding.ViewDataBinding {

    protected SyndicateSizeItem viewState;

    /**
     * The title and subtitle parameters become titleView and subtitleView; both are TextViews, so
     * argument order decides the mapping.
     */
    protected TwoTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.subtitleView = subtitle;
        }
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final TextView subtitleView;
}
