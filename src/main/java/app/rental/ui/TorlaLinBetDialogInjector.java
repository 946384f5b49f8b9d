/*
 * Static helper that assigns the given DefaultTracker to a TorlaLinPlaceBetDialog's tracker field,
 * replacing any earlier value.
 */
package app.rental.ui;

import cz.garrimex.loterie.lotteries.torlalin.betdialog.TorlaLinPlaceBetDialog;

import app.tracking4.DefaultTracker;

public abstract class TorlaLinBetDialogInjector {
    public static void injectTracker(TorlaLinPlaceBetDialog instance, DefaultTracker tracker) {
        instance.tracker = tracker;
    }
}
