/*
 * Stores the DefaultTracker it is given into the dialog's tracker field, with no null check and no
 * other side effect.
 */
package app.di6;

import app.tracking4.DefaultTracker;
import cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdDialog;

public abstract class RalverexAdDialogBindings {
    public static void injectTracker(RalverexAdDialog instance, DefaultTracker field) {
        instance.tracker = field;
    }
}
