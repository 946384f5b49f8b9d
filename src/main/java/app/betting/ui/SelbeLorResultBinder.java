/*
 * Static setters that write dependencies straight into fields of SelbeLorResultFragment:
 * setBetResultPresenter stores the configuration and setBetResultNavigator stores the tracker.
 * Each call replaces the previous value, and null is stored as given.
 */
package app.betting.ui;

import cz.garrimex.loterie.selbelor.flow.betresult.SelbeLorResultFragment;

import app.navigation3.SelbeLorConfiguration;

import app.tracking4.TicketCartTracker;

public abstract class SelbeLorResultBinder {
  public static void setBetResultPresenter(SelbeLorResultFragment selbeLorResultFragment, SelbeLorConfiguration selbeLorConfiguration) {
    selbeLorResultFragment.configuration = selbeLorConfiguration;
  }

  public static void setBetResultNavigator(SelbeLorResultFragment selbeLorResultFragment, TicketCartTracker ticketCartTracker) {
    selbeLorResultFragment.tracker = ticketCartTracker;
  }
}
