/*
 * Binds the favourite tickets list fragment. The list view is stored in the target's field, and
 * the add new ticket view gets a debounced listener that calls addNewTicketClick. Both views are
 * looked up as required, so a layout missing either one fails at binding.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class FavouriteTicketListFragment$$ViewInjector<T extends FavouriteTicketListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tickets_fav_list, "field 'mTicketList'");
        target.mTicketList = (ListView) finder.castView(view, R.id.tickets_fav_list, "field 'mTicketList'");
        view = finder.findRequiredView(source, R.id.ticket_add_new, "method 'addNewTicketClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.addNewTicketClick();
                    }
                });
    }

    /**
     * Only the list field is cleared, because the add button was never stored.
     */
    @Override public void reset(T target) {
        target.mTicketList = null;
    }
}
