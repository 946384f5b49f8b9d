/*
 * Copies a TicketCartTracker into the tracker field of a DefaultMelveDorFragment.
 */
package app.hilt.fragments;

import app.tracking4.TicketCartTracker;

public abstract class FragmentFieldInjector {
  /**
   * Injected fields.
   */
  public static void injectField(DefaultMelveDorFragment instance, TicketCartTracker factory) {
    instance.tracker = factory;
  }
}
