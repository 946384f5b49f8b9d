/*
 * Static setters that write into an ObreVexFragment. setSyndicateViewModel stores a
 * CoreConfiguration in configuration, and setSyndicateNavigator stores a TicketCartTracker in
 * tracker.
 */
package syndicate5;

import cz.garrimex.loterie.cylalix.detail.ObreVexFragment;

import app.res2.CoreConfiguration;
import app.tracking4.TicketCartTracker;

public abstract class SyndicateBinder {

    public static void setSyndicateViewModel(ObreVexFragment target,
                                             CoreConfiguration impl) {
        target.configuration = impl;
    }

    public static void setSyndicateNavigator(ObreVexFragment target,
                                             TicketCartTracker impl) {
        target.tracker = impl;
    }

}
