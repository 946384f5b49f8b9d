/*
 * Assigns the given screen tracker to the tracker field of a MoreAppsFragment before it tracks
 * screens.
 */
package app.moreapps;

import app.tracking4.ScreenTracker;

import cz.garrimex.loterie.moreapps.MoreAppsFragment;

public abstract class MoreAppsFragmentInjector {
    public static void injectAppSource(MoreAppsFragment moreAppsFragment, ScreenTracker screenTracker) {
        moreAppsFragment.tracker = screenTracker;
    }
}
