/*
 * Injects dependencies into a MyBrileRoFragment by assigning its fields. One helper sets the
 * configuration from a SelbeLorConfiguration, and the other sets the tracker from a
 * DefaultTracker. The two helpers write different fields, so they can run in either order.
 */
package app.evtavio;

import cz.garrimex.loterie.selbelor.evtavio.detail.MyBrileRoFragment;

import app.navigation3.SelbeLorConfiguration;

import app.tracking4.DefaultTracker;

public abstract class MyBrileRoBinder {
    public static void bindDetailFragmentHelper(MyBrileRoFragment fragment, SelbeLorConfiguration betConfiguration) {
        fragment.configuration = betConfiguration;
    }

    public static void bindDetailBetHelper(MyBrileRoFragment fragment, DefaultTracker tracker) {
        fragment.tracker = tracker;
    }
}
