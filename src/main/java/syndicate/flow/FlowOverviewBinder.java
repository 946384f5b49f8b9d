/*
 * Hands a screen tracker to a fragment by writing it straight into the fragment's field. Until
 * this runs, the field keeps whatever value it held before.
 */
package syndicate.flow;

import cz.garrimex.loterie.cylalix.flow.overview.FlowOverviewFragment;

import app.tracking4.ScreenTracker;

public abstract class FlowOverviewBinder {

    public static void bindViewModel(FlowOverviewFragment fragment, ScreenTracker screenTracker) {
        fragment.tracker = screenTracker;
    }
}
