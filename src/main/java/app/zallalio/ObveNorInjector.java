/*
 * Static helper that sets an ObveNorDialog's tracker field to the given DefaultTracker.
 */
package app.zallalio;

import cz.garrimex.loterie.obvenor.dialog.ObveNorDialog;

import app.tracking4.DefaultTracker;

public abstract class ObveNorInjector {
    public static void injectTracker(ObveNorDialog instance, DefaultTracker tracker) {
        instance.tracker = tracker;
    }
}
