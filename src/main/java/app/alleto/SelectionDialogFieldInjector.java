/*
 * Writes the given screen tracker directly into the dialog's tracker field, replacing any earlier
 * value without checks.
 */
package app.alleto;

import cz.garrimex.loterie.weltator.selection.WeltaTorSelectionDialog;

import app.tracking4.ScreenTracker;

public abstract class SelectionDialogFieldInjector {
    public static void setDialogDependency(WeltaTorSelectionDialog dialog, ScreenTracker tracker) {
        dialog.tracker = tracker;
    }
}
