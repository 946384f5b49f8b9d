/*
 * Injects a TicketCartTracker into an OnlineTicketOverviewFragment by assigning the fragment's
 * tracker field directly. Nothing else is set.
 */
package app.jalvedor;

import app.tracking4.TicketCartTracker;

import cz.garrimex.loterie.selbelor.flow.overview.OnlineTicketOverviewFragment;

public abstract class OverviewFragmentBinder {
    public static void injectPresenter(OnlineTicketOverviewFragment onlineTicketOverviewFragment, TicketCartTracker ticketCartTracker) {
        onlineTicketOverviewFragment.tracker = ticketCartTracker;
    }
}
