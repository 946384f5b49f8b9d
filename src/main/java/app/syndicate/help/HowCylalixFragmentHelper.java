/*
 * Injects a ScreenTracker into a HowCylalixWorksFragment by writing its tracker field directly; a
 * null fragment throws NullPointerException.
 */
package app.syndicate.help;

import cz.garrimex.loterie.cylalix.howsyndicatesworks.HowCylalixWorksFragment;

import app.tracking4.ScreenTracker;

public abstract class HowCylalixFragmentHelper {

    public static void setFragmentBinding(HowCylalixWorksFragment fragment, ScreenTracker screenTracker) {
        fragment.tracker = screenTracker;
    }
}
