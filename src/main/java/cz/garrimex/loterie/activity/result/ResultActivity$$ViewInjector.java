/*
 * Binds the ticket-check button of ResultActivity. inject looks up the required view and stores it
 * as a Button in mButtonCheckTicket. Clicks are routed to onClickCheckTicketButton through a
 * debouncing listener that drops rapid repeat taps. reset clears the field.
 */
package cz.garrimex.loterie.activity.result;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class ResultActivity$$ViewInjector<T extends ResultActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tickets_check_button, "field 'mButtonCheckTicket'");
    target.mButtonCheckTicket = (Button) finder.castView(view, R.id.tickets_check_button, "field 'mButtonCheckTicket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClickCheckTicketButton();
        }
      });
  }

  public void reset(T target) {
    target.mButtonCheckTicket = null;
  }
}
