/*
 * Binds the views of WagerTicketListFragment. inject finds the ticket list and stores it in
 * mTicketsList, and wires the add-new button so that a click calls addNewTicketClick through a
 * debouncing listener. reset clears only the list field.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class WagerTicketListFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.WagerTicketListFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.tickets_wager_list, "field 'mTicketsList'");
        target.mTicketsList = (ListView)finder.castView(view, R.id.tickets_wager_list, "field 'mTicketsList'");
        // The button is not kept in a field. Only its click listener refers to the target, and
        // reset leaves that listener in place.
        view = (View)finder.findRequiredView(source, R.id.ticket_add_new, "method 'addNewTicketClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewTicketClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mTicketsList = null;
    }
}
