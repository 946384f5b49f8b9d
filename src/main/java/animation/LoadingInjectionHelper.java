/*
 * Sets the tracker field of a QuickTipFragment directly to the given TicketCartTracker.
 */
package animation;

import app.tracking4.TicketCartTracker;

public abstract class LoadingInjectionHelper {
    public static void injectTracker(QuickTipFragment injectedFragment, TicketCartTracker tracker) {
        injectedFragment.tracker = tracker;
    }
}
