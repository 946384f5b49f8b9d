/*
 * Sets the tracker field of a FlowDrawTypeFragment to the given ScreenTracker, replacing whatever
 * value it held.
 */
package flow.drawtype;

import app.tracking4.ScreenTracker;

import cz.garrimex.loterie.cylalix.flow.drawtype.FlowDrawTypeFragment;

public abstract class FragmentBinder {
    public static void assignFragmentField(FlowDrawTypeFragment fragment, ScreenTracker value) {
        fragment.tracker = value;
    }
}
