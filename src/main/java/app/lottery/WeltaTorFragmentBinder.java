/*
 * Hands a tracker to a fragment by writing it straight into the fragment's public field. The
 * fragment sees the tracker only once this method has run.
 */
package app.lottery;

import cz.garrimex.loterie.weltator.WeltaTorFragment;

import app.tracking4.TicketCartTracker;

public abstract class WeltaTorFragmentBinder {

    public static void bindViewModel(WeltaTorFragment fragment, TicketCartTracker tracker) {
        fragment.tracker = tracker;
    }

}
