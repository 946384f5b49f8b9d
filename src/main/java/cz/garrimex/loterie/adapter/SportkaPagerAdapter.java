/*
 * Pages through the columns of a SportkaTicket. The constructor hands the ticket, 10 and the
 * SPORTKA game to TicketPagerAdapter. Each instantiateItem inflates item_sportka_column_grid,
 * fills it through instantiateGridView with the column position and 0, adds it to the container
 * and returns the view as the page object.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;

public class SportkaPagerAdapter extends TicketPagerAdapter<SportkaTicket> {
    public static final String TAG = SportkaPagerAdapter.class.getSimpleName();

    public SportkaPagerAdapter(final Context context, final SportkaTicket ticket) {
        super(context, 10, ticket, GarrimexApp.Game.SPORTKA);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int columnPosition) {
        final View view = getInflater().inflate(R.layout
                .item_sportka_column_grid, null);
        instantiateGridView(view, columnPosition, 0);
        container.addView(view);
        return view;
    }
}
