/*
 * Pages through the columns of a SazkamobilTicket. The constructor passes the ticket, 6 and the
 * SAZKAMOBIL game to TicketPagerAdapter and switches on the base's Garrimex mobil mode. Each page
 * is inflated from item_sazkamobil_column_grid and filled by the base's instantiateGridView.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;

public class SazkamobilPagerAdapter extends TicketPagerAdapter<SazkamobilTicket> {
    public static final String TAG = SazkamobilPagerAdapter.class.getSimpleName();

    private SazkamobilTicket mTicket;

    public SazkamobilPagerAdapter(final Context context, SazkamobilTicket ticket) {
        super(context, 6, ticket, GarrimexApp.Game.SAZKAMOBIL);
        setGarrimexMobil(true);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int columnPosition) {
        final View view = getInflater().inflate(R.layout
                .item_sazkamobil_column_grid, null);
        instantiateGridView(view, columnPosition, 0);
        container.addView(view);
        return view;
    }
}
