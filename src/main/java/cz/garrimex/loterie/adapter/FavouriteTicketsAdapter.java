/*
 * Lists saved favourite tickets by name, each row with a delete button. Rows reuse a ViewHolder
 * that is kept in the view's tag. A delete press is passed to the owning
 * FavouriteTicketListFragment along with the ticket's name, so the fragment is responsible for
 * removing the ticket and refreshing the list.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseListAdapter;
import cz.garrimex.loterie.fragment.FavouriteTicketListFragment;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketInfo;

public class FavouriteTicketsAdapter extends BaseListAdapter<Ticket> {

    public static final String TAG = FavouriteTicketsAdapter.class.getSimpleName();

    //reference to list fragment to be able to delete a ticket
    private FavouriteTicketListFragment mFragment;

    public FavouriteTicketsAdapter(Context c, FavouriteTicketListFragment fragment) {
        super(c);
        mFragment = fragment;
    }

    /**
     * Inflates and tags a new row only when no recycled view is given, then always reads the
     * holder back from the tag. The click listener is replaced on every bind, so a recycled row
     * deletes the ticket now shown rather than the one it showed before. The ticket is identified
     * to the fragment by its name alone.
     */
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder h;
        if (v == null) {
            v = getInflater().inflate(R.layout.item_favourite_ticket, null);
            h = new ViewHolder(v);
            v.setTag(h);
        }
        h = (ViewHolder) v.getTag();
        final Ticket ticket = getItem(position);
        final TicketInfo ticketInfo = ticket.getTicketInfo();
        h.mTicketName.setText(ticketInfo.getName());
        h.mDeleteTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.deleteTicket(ticketInfo.getName());
            }
        });
        return v;
    }

    static class ViewHolder {

        @InjectView(R.id.ticket_fav_name)
        TextView mTicketName;
        @InjectView(R.id.ticket_delete)
        Button mDeleteTicket;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
