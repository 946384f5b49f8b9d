/*
 * Abstract card binding base with title and subtitle TextViews, fixed at construction with the
 * title first, and a protected SyndicateTypeItem that subclasses store.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ticket.items.SyndicateTypeItem;

public abstract class PriceCardBinding extends ViewDataBinding
{
    public final TextView subtitleView;
    public final TextView titleView;
    protected SyndicateTypeItem viewModel;
    
    protected PriceCardBinding(final Object o, final View view, final int n, final TextView titleView, final TextView subtitleView) {
        super(o, view, n);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
