/*
 * bindFlow writes the given ScreenTracker straight into the fragment's tracker field; nothing is
 * checked, so a null tracker is stored as it is.
 */
package app.syndicate.overview;

import cz.garrimex.loterie.cylalix.flow.syndicatesize.FlowSyndicateSizeFragment;

import app.tracking4.ScreenTracker;

public abstract class SyndicateSizeBinder {

    public static void bindFlow(FlowSyndicateSizeFragment flow, ScreenTracker tracker) {
        flow.tracker = tracker;
    }
}
