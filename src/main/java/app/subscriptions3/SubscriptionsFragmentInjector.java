/*
 * Static helpers that write injected values straight into a MySubscriptionsFragment's public
 * fields, one for the configuration and one for the tracker.
 */
package app.subscriptions3;

import app.tracking4.DefaultTracker;
import cz.garrimex.loterie.subscriptions.list.MySubscriptionsFragment;
import app.navigation3.SelbeLorConfiguration;

public abstract class SubscriptionsFragmentInjector {
    public static void injectPrimaryDependency(MySubscriptionsFragment myFragment, SelbeLorConfiguration dependency) {
        myFragment.configuration = dependency;
    }

    /**
     * Independent of injectPrimaryDependency; since each sets a different field, the two may run
     * in either order.
     */
    public static void injectSecondaryDependency(MySubscriptionsFragment myFragment, DefaultTracker tracker) {
        myFragment.tracker = tracker;
    }
}
