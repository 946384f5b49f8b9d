/*
 * Binds the ticket-name text view and the delete button of a favourite-ticket row to a
 * FavouriteTicketsAdapter.ViewHolder, and nulls both in reset. Each view is fetched with
 * findRequiredView and then cast with castView, with the field name passed for error reporting.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class FavouriteTicketsAdapter$ViewHolder$$ViewInjector<T extends FavouriteTicketsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ticket_fav_name, "field 'mTicketName'");
    target.mTicketName = (TextView) finder.castView(view, R.id.ticket_fav_name, "field 'mTicketName'");
    view = (View) finder.findRequiredView(source, R.id.ticket_delete, "field 'mDeleteTicket'");
    target.mDeleteTicket = (Button) finder.castView(view, R.id.ticket_delete, "field 'mDeleteTicket'");
  }

  @Override public void reset(T target) {
    target.mTicketName = null;
    target.mDeleteTicket = null;
  }
}
