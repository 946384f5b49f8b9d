/*
 * A static setter stores a ScreenTracker in the fragment's tracker field, replacing any earlier
 * value.
 */
package app.syndicate4;

import cz.garrimex.loterie.cylalix.flow.typeandshare.FlowTypeAndShareFragment;

import app.tracking4.ScreenTracker;

public abstract class FlowTypeAndShareInjections {

  public static void setScreenTracker(FlowTypeAndShareFragment fragment, ScreenTracker tracker) {
    fragment.tracker = tracker;
  }
}
