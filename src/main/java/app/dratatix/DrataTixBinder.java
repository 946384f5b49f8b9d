/*
 * Injects a TicketCartTracker by writing it straight into the dialog fragment's public tracker
 * field.
 */
package app.dratatix;

import app.tracking4.TicketCartTracker;

import cz.garrimex.loterie.selbelor.flow.dratatix.DrataTixDialogFragment;

public abstract class DrataTixBinder {
    public static void bindChoice(DrataTixDialogFragment dialog, TicketCartTracker cart) {
        dialog.tracker = cart;
    }
}
